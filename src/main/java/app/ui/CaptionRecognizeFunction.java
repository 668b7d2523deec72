/*
 * Two-argument callable bound to an EditorProComponent2. It casts the first argument to
 * VideoPublishEditModel, unboxes the second as a Boolean, and returns whatever createEditorState
 * builds from them.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.jvm.functions.Function2;

public final class CaptionRecognizeFunction
extends FunctionReference
implements Function2 {
    public CaptionRecognizeFunction(EditorProComponent2 editorProComponent2) {
        super(2, editorProComponent2, EditorProComponent2.class, "getCaptionRecognizePresenter",
                "getCaptionRecognizePresenter(Lcom/ss/android/ugc/aweme/shortvideo/edit/VideoPublishEditModel;Z)Lcom/ss/android/ugc/aweme/shortvideo/subtitle/BaseRecognizeCaptionPresenter;",
                0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        VideoPublishEditModel videoPublishEditModel = (VideoPublishEditModel) object;
        // A null or non-Boolean second argument throws here, before the receiver is called.
        boolean bl = (Boolean) object2;
        return ((EditorProComponent2)this.receiver).createEditorState(videoPublishEditModel, bl);
    }
}
