/*
 * Kotlin Function1 bound to HashtagStickerController's show callback. When the lazily obtained
 * sticker view and its event listener both exist, it sends onPanelClosed a caption_mode event
 * carrying the hashtag name. It changes no text and no controller state.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.HashtagStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashtagShowFunction extends FunctionReferenceImpl implements Function1<HashtagStruct, Unit> {
    public HashtagShowFunction(Object hashtagStickerController) {
        super(1, hashtagStickerController, HashtagStickerController.class, "hashtagShowCallback", "hashtagShowCallback(Lcom/ss/android/ugc/aweme/sticker/data/HashtagStruct;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(HashtagStruct hashtagStruct) {
        HashtagStruct struct = hashtagStruct;
        HashtagStickerController hashtagStickerController = (HashtagStickerController) this.receiver;
        // Calling getValue on the lazy holder creates the sticker view on first use, and the view
        // may still be null.
        TextStickerView it = (TextStickerView) hashtagStickerController.lazyStickerView.getValue();
        if (it != null) {
            TextStickerEventListener listener = it.getEventListener();
            if (listener != null) {
                String hashtagName;
                // A null struct or a null name is reported with an empty hashtag name.
                if (struct == null || (hashtagName = struct.getHashtagName()) == null) {
                    hashtagName = "";
                }
                EditHashtagMobParams editHashtagMobParams = new EditHashtagMobParams("caption_mode", hashtagName);
                listener.onPanelClosed(editHashtagMobParams);
            }
        }
        return Unit.INSTANCE;
    }
}
