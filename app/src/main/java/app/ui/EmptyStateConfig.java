/*
 * Holds an empty-state icon resource and a loading text as public mutable fields with plain
 * accessors. build delegates to buildSelf, which returns this same object, so no copy is made.
 */
package app.ui;

public final class EmptyStateConfig implements SelfBuilder {
    public int emptyIcon;
    public String loadingText;

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public final int getEmptyIcon() {
        return emptyIcon;
    }

    public final void setEmptyIcon(int emptyIcon) {
        this.emptyIcon = emptyIcon;
    }

    public final String getLoadingText() {
        return loadingText;
    }

    public final void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public EmptyStateConfig buildSelf() {
        return this;
    }
}
