/*
 * Collects the text of every text sticker in the dialog's sticker list view, in list order, as a
 * suspend block that takes two parameters and runs within onSave. create copies the dialog into a
 * new instance for the given completion, and invoke runs it with Unit. invokeSuspend rethrows a
 * failed result and returns a list of strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SourceInfo(c = "com.ss.android.ugc.aweme.comment.image.bottombar.CommentImageEditBottomBarComponent$onSave$textList$1", f = "CommentImageEditBottomBarComponent.kt", l = {}, m = "invokeSuspend")
public final class OnSaveTextListLambda extends SuspendLambda implements Function2 {
    public final ImageEditDialog dialog;

    public OnSaveTextListLambda(ImageEditDialog dialog, Continuation<? super OnSaveTextListLambda> completion) {
        super(2, (Continuation) completion);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OnSaveTextListLambda(this.dialog, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnSaveTextListLambda) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CommentImageEditBottomBarComponent@a28c.onSave$textList$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        TextStickerListView stickerView = this.dialog.getTextStickerApi9();
        List<TextStickerModel> stickers;
        Object texts;
        // With no sticker view or a null sticker list, this returns EmptyList2.INSTANCE rather
        // than a new list. An empty sticker list gives a new, empty ArrayList instead.
        if (stickerView != null && (stickers = stickerView.getTextStickers()) != null) {
            // The initial capacity comes from CollectionUtils2.collectionSizeOrDefault(stickers,
            // 10); it affects only allocation, not contents.
            ArrayList<String> textList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(stickers, 10));
            texts = textList;
            for (TextStickerModel model : stickers) {
                // Texts are added in iteration order, so stickers reading "Hi" and then "Sale"
                // give ["Hi", "Sale"].
                textList.add(model.getTextStr());
            }
        } else {
            texts = EmptyList2.INSTANCE;
        }
        TraceLogger.end("CommentImageEditBottomBarComponent@a28c.onSave$textList$1");
        return texts;
    }
}
