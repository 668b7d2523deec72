/*
 * Property reference to the downloadedVideo field of the download share state; get casts its
 * argument to that state type and returns the File.
 */
package app.ui;

public final class DownloadedVideoProperty extends PropertyReference {
    public static final DownloadedVideoProperty INSTANCE = new DownloadedVideoProperty();

    public DownloadedVideoProperty() {
        super(SocialAvatarDownloadShareState.class, "downloadedVideo", "getDownloadedVideo()Ljava/io/File;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SocialAvatarDownloadShareState) obj).downloadedVideo;
    }
}
