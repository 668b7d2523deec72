/*
 * Kotlin Function1 bound to a HashtagStickerView that passes each selected HashtagStruct, which
 * may be null, on to the view's applyHashtagStruct and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashtagSelectForwarder extends FunctionReferenceImpl implements Function1<HashtagStruct, Unit> {
    public HashtagSelectForwarder(HashtagStickerView hashtagStickerView) {
        super(1, hashtagStickerView, HashtagStickerView.class, "selectHashTagCallback", "selectHashTagCallback(Lcom/ss/android/ugc/aweme/sticker/data/HashtagStruct;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(HashtagStruct hashtagStruct) {
        HashtagStruct struct = hashtagStruct;
        ((HashtagStickerView) this.receiver).applyHashtagStruct(struct);
        return Unit.INSTANCE;
    }
}
