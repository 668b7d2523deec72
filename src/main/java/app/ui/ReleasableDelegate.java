/*
 * Releases the shared PlayerHolder2 instance whenever release is requested through EventSource3.
 */
package app.ui;

public final class ReleasableDelegate implements EventSource3 {
    @Override // app.ui.EventSource3
    public final void release() {
        PlayerHolder2.INSTANCE.release();
    }
}
