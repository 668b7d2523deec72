/*
 * Kotlin function object of arity 2 whose invoke casts its two arguments, calls the static
 * ImageEditDispatcher.createCover and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateCoverAction extends FunctionReferenceBase implements Function2 {
    public CreateCoverAction(ImageEditDispatcher imageEditDispatcher) {
        // Arity 2 matches the two casts in invoke; the name and JVM signature describe the
        // referenced createCover.
        super(2, imageEditDispatcher, ImageEditDispatcher.class, "createCover", "createCover(Lcom/bytedance/creationmodel/core/Model;Lcom/ss/android/ugc/asve/editor/IASVEEditor;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageEditDispatcher.createCover((BindableItem) obj, (EditorState3) obj2);
        return Unit.INSTANCE;
    }
}
