package app.ui;

/**
 * Empty-state settings: emptyIcon defaults to 0 and loadingText to null. build() returns this
 * instance.
 */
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

    public final void setEmptyIcon(int i) {
        this.emptyIcon = i;
    }

    public final String getLoadingText() {
        return loadingText;
    }

    public final void setLoadingText(String str) {
        this.loadingText = str;
    }

    public EmptyStateConfig buildSelf() {
        return this;
    }
}
