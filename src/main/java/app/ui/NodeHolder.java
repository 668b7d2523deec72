/*
 * Modifier node that holds a mutable node reference and an enabled flag. As parent data it
 * supplies itself.
 */
package app.ui;

public final class NodeHolder extends ModifierNodeBase implements ParentDataProvider {
    public ComposeDefaults node;
    public boolean enabled;

    public NodeHolder(ComposeDefaults composeDefaults, boolean z) {
        this.node = composeDefaults;
        this.enabled = z;
    }

    @Override
    public final Object modifyParentData(PointerDensityScope pointerDensityScope, Object obj) {
        // Ignores obj and always returns this holder.
        return this;
    }
}
