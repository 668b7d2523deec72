/*
 * A one-argument function that takes a VideoPublishEditModel and returns whether its live-photo
 * model reports a successful apply.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function1;

public final class AILivePhotoModelGetter extends LambdaBase implements Function1<Object, Object> {
    public AILivePhotoModelGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((VideoPublishEditModel) obj).getAILivePhotoModel().isSuccessApplied();
    }
}
