/*
 * Builds a download request for a quiz effect under the sticker endpoint. Resource id 42, prefix
 * pack and key k1 give subpath quiz/42 and name pack/k1.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public final class QuizEffectFactory {
    public static DownloadRequest2 createQuizEffect(LiveEffect liveEffect, String str) {
        return new DownloadRequest2(liveEffect.getEffectKey(), ApiEndpoint.STICKER, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("quiz/").append(liveEffect.getResourceId())), null, StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(str).append('/').append(liveEffect.getEffectKey())), null, false, 0, false, 1000);
    }
}
