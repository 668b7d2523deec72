/*
 * Image source given by a URL and a path, whose single RemoteImageLoadTask is made once in the
 * constructor and returned by every createTask call.
 */
package app.ui;

public final class GeckoRemoteImage extends ImageLoaderState {
    public final String geckoPath;
    public final String url;
    public final RemoteImageLoadTask loadTask;

    public GeckoRemoteImage(String url, String geckoPath) {
        this.url = url;
        this.geckoPath = geckoPath;
        this.loadTask = new RemoteImageLoadTask(this);
    }

    @Override
    public final ImageTask createTask() {
        return loadTask;
    }
}
