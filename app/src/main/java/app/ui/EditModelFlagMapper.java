/*
 * Predicate over an edit model that delegates to PublishEditHelper3.isPhotoCreationMode; the
 * super(1) call declares an arity of one.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditModelFlagMapper extends Lambda<Boolean> implements Function1<VideoPublishEditModel, Boolean> {
    @Override
    public Boolean invoke(VideoPublishEditModel it) {
        return PublishEditHelper3.isPhotoCreationMode(it);
    }

    public EditModelFlagMapper() {
        super(1);
    }
}
