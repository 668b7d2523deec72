/*
 * SparkHost whose close, refresh and setDismissible accept any call and do nothing.
 */
package app.ui;

public final class EmptyTabListener implements SparkHost {
    @Override // app.ui.SparkHost
    public final void close() {
    }

    @Override // app.ui.SparkHost
    public final void refresh() {
    }

    @Override // app.ui.SparkHost
    public final void setDismissible(boolean z) {
    }
}
