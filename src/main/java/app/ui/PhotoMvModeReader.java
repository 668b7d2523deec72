package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;

import kotlin.jvm.functions.Function1;

/**
 * Wraps VideoPublishEditModelKt.isPhotoMvMode so it can be passed as a predicate.
 */
public final class PhotoMvModeReader extends BaseLambda implements Function1<VideoPublishEditModelKt, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModelKt config) {
        return config.isPhotoMvMode();
    }

    public PhotoMvModeReader() {
        super(1);
    }
}
