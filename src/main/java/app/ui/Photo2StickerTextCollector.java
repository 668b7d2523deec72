/*
 * Coroutine body that reads every text sticker from the captured editor and returns their text
 * strings as a new list, in the editor's order. invoke builds a fresh instance through create,
 * which copies only the editor. It then runs invokeSuspend at once, which finishes without
 * suspending and returns the list itself rather than Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.shortvideo.photo2sticker.topbar.Photo2StickerTopBarComponent$onNext$textList$1", f = "Photo2StickerTopBarComponent.kt", l = {}, m = "invokeSuspend")
public final class Photo2StickerTextCollector extends CoroutineLambda implements Function2 {
    public final StickerTextEditor editor;

    public Photo2StickerTextCollector(StickerTextEditor stickerTextEditor, CoroutineContinuation<? super Photo2StickerTextCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.editor = stickerTextEditor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation) new Photo2StickerTextCollector(this.editor, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("Photo2StickerTopBarComponent@4618.onNext$textList$1");
        CoroutineIntrinsics.getSuspendedMarker();
        ResultUtils.throwOnFailure(obj);
        List<TextStickerModel> textStickers = this.editor.getTextStickers();
        // The starting capacity comes from CollectionUtils.sizeOrDefault, with 10 passed as the
        // fallback. It affects only allocation, not what the list holds.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(textStickers, 10));
        for (TextStickerModel model : textStickers) {
            // Each model adds exactly one entry, so the result is as long as the sticker list, and
            // an empty sticker list gives an empty result.
            arrayList.add(model.getTextStr());
        }
        TraceSection.end("Photo2StickerTopBarComponent@4618.onNext$textList$1");
        return arrayList;
    }
}
