/*
 * Immutable ViewState pairing an int labelState with a layerVisible flag. equals and hashCode both
 * cover exactly these two fields, so two instances built from the same pair compare equal and hash
 * alike. toString renders both values through a pooled builder.
 */
package app.ui;

public final class AdExtensionLayerState implements ViewState {
    public final boolean layerVisible;
    public final int labelState;

    public AdExtensionLayerState(int labelState, boolean layerVisible) {
        this.labelState = labelState;
        this.layerVisible = layerVisible;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdExtensionLayerState)) {
            return false;
        }
        AdExtensionLayerState adExtensionLayerState = (AdExtensionLayerState) obj;
        return this.labelState == adExtensionLayerState.labelState && this.layerVisible == adExtensionLayerState.layerVisible;
    }

    @Override
    public int hashCode() {
        // The hash multiplies labelState by 31 and adds HashUtils.hashOf of the flag, covering the
        // same two fields that equals compares.
        return this.labelState * 31 + HashUtils.hashOf(this.layerVisible);
    }

    @Override
    public String toString() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("AdExtensionLayerState(labelState=").append(this.labelState)
                .append(", layerVisible=").append(this.layerVisible).append(')'));
    }
}
