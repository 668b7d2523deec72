/*
 * Resumes a waiting coroutine with a text sticker once a font load ends. On success the sticker's
 * font type is set to the configured font file name before resuming. On failure the sticker is
 * resumed unchanged and the failure is logged. Either way the caller receives the sticker.
 */
package app.ui;

import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData;
import com.ss.android.ugc.aweme.socialavatar.api.mixstudio.MixStudioShareSettings;

import kotlin.coroutines.Continuation;

public final class FontLoadCallback2 implements ResultCallback18 {
    public final TextStickerData textStickerData;
    public final AwaitContinuation<TextStickerData> continuation;

    public FontLoadCallback2(TextStickerData textStickerData, AwaitContinuationImpl continuation) {
        this.textStickerData = textStickerData;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(Boolean bool) {
        // The boolean is read and then ignored. Resumption happens only in onSuccess or onFail.
        bool.booleanValue();
    }

    @Override
    public final void onFail() {
        Continuation continuation = this.continuation;
        TextStickerData textStickerData = this.textStickerData;
        continuation.resumeWith(textStickerData);
        CreativeLog.log(LogCategory.GENERAL, "MixStudioShareParser", "Get font Black fail");
    }

    @Override
    public final void onSuccess() {
        this.textStickerData.setFontType(MixStudioShareSettings.getConfig().fontFileName);
        Continuation continuation = this.continuation;
        TextStickerData textStickerData = this.textStickerData;
        continuation.resumeWith(textStickerData);
    }
}
