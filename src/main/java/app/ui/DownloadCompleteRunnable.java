/*
 * Reports a download that has already finished: success true, the key, the resource id and the
 * path held in the shared ResourceState, between trace markers.
 */
package app.ui;

public final class DownloadCompleteRunnable implements Runnable {
    public final FourArgCallback callback;
    public final String key;
    public final String resourceId;
    public final ResourceState state;

    public DownloadCompleteRunnable(PlayerStateCallback playerStateCallback, String str, String str2, ResourceState resourceState) {
        this.callback = playerStateCallback;
        this.key = str;
        this.resourceId = str2;
        this.state = resourceState;
    }

    @Override
    public final void run() {
        FourArgCallback fourArgCallback = this.callback;
        String str = this.key;
        String str2 = this.resourceId;
        ResourceState resourceState = this.state;
        TraceLogger.begin("GameResourceProvider@927d.download$1L");
        // There is no null check here, so both callback and state must be non-null; the path is
        // read when run, not at construction, so any later change to the state is picked up.
        fourArgCallback.invoke(Boolean.valueOf(true), str, str2, resourceState.resourcePath);
        TraceLogger.end("GameResourceProvider@927d.download$1L");
    }
}
