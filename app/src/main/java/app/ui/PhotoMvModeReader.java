package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps VideoPublishEditModel.isPhotoMvMode so it can be passed as a predicate.
 */
public final class PhotoMvModeReader extends Lambda<Boolean> implements Function1<VideoPublishEditModel, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModel config) {
        return config.isPhotoMvMode();
    }

    public PhotoMvModeReader() {
        super(1);
    }
}
