/*
 * Panel state carrying one long value that alone decides equality and hashing. The no-argument
 * constructor uses 0, so every default instance equals every other default instance, while new
 * PanelLoadingState(5L) differs from both.
 */
package app.ui;

public final class PanelLoadingState extends PanelState3 {
    public final long dataSentinel;

    public PanelLoadingState() {
        this(0L);
    }

    public PanelLoadingState(long dataSentinel) {
        this.dataSentinel = dataSentinel;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof PanelLoadingState) && this.dataSentinel == ((PanelLoadingState) other).dataSentinel;
    }

    public int hashCode() {
        return ViewUtils2.hashLong(this.dataSentinel);
    }

    public String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("LoadingPage(dataSentinel=").append(this.dataSentinel).append(')'));
    }
}
