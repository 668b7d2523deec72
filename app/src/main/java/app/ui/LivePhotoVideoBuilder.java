/*
 * Builder type named in LivePhotoVideo's generics; build keeps no state and returns a new
 * LivePhotoVideo with every field null.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LivePhotoVideoBuilder extends Message.Builder<LivePhotoVideo, LivePhotoVideoBuilder> {
    @Override
    public LivePhotoVideo build() {
        return new LivePhotoVideo();
    }
}
