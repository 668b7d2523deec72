/*
 * Adapts a StickerListener2 to a one-argument Kotlin function: invoking it with a StickerModel
 * passes that model to the listener's onBubbleEdit.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BubbleEditDoneAdapter extends FunctionReferenceBase implements Function1<StickerModel, Unit> {
    public BubbleEditDoneAdapter(StickerListener2 listener) {
        super(1, listener, StickerListener2.class, "onBubbleClickEditDone", "onBubbleClickEditDone(Lcom/ss/android/ugc/aweme/tools/sticker/core/StickerModel;)V", 0);
    }
    
    @Override
    public final Unit invoke(StickerModel p1) {
        ((StickerListener2)this.receiver).onBubbleEdit(p1);
        // Function1 must return a value even for a void call, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
