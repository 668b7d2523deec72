/*
 * Immutable description of a media item: its Uri plus the width, height and duration the caller
 * passes in.
 */
package app.ui;

import android.net.Uri;

public final class MediaSource9 {
    public final int duration;
    public final int height;
    public final Uri uri;
    public final int width;

    public MediaSource9(Uri uri, int width, int height, int duration) {
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
