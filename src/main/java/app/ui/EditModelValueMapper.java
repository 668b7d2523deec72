/*
 * Predicate over an edit model that returns PublishEditHelper3.isPhotoCanvasPublish for it, typed
 * as a one-argument function.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class EditModelValueMapper extends BaseLambda implements Function1<VideoPublishEditModel, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModel it) {
        return PublishEditHelper3.isPhotoCanvasPublish((VideoPublishEditModel) it);
    }

    public EditModelValueMapper() {
        super(1);
    }
}
