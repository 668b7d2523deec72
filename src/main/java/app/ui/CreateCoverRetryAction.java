/*
 * Two-argument function object that casts its arguments to BindableItem and EditorState3, calls
 * ImageEditDispatcher.createCover and returns Unit, exactly as CreateCoverAction does.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateCoverRetryAction extends FunctionReferenceBase implements Function2 {
    public CreateCoverRetryAction(ImageEditDispatcher imageEditDispatcher) {
        super(2, imageEditDispatcher, ImageEditDispatcher.class, "createCover", "createCover(Lcom/bytedance/creationmodel/core/Model;Lcom/ss/android/ugc/asve/editor/IASVEEditor;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageEditDispatcher.createCover((BindableItem) obj, (EditorState3) obj2);
        return Unit.INSTANCE;
    }
}
