/*
 * Immutable panel state whose constructor stamps the current time in milliseconds and turns the
 * retry flag on. Equality and hashing use both fields. Two instances built in different
 * milliseconds therefore compare unequal even though their flags match, so each new instance
 * counts as a distinct state value.
 */
package app.ui;

public final class PanelHiddenState extends PanelState3 {
    public final boolean showRetryButton;
    public final long dataSentinel;

    public PanelHiddenState() {
        this.dataSentinel = System.currentTimeMillis();
        this.showRetryButton = true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PanelHiddenState)) {
            return false;
        }
        PanelHiddenState panelHiddenState = (PanelHiddenState) other;
        if (this.showRetryButton != panelHiddenState.showRetryButton) {
            return false;
        }
        return this.dataSentinel == panelHiddenState.dataSentinel;
    }

    public int hashCode() {
        return (ViewUtils2.hashBoolean(this.showRetryButton) * 31) + ViewUtils2.hashLong(this.dataSentinel);
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("ErrorPage(showRetryButton=").append(this.showRetryButton).append(", dataSentinel=").append(this.dataSentinel).append(')'));
    }
}
