/*
 * A zero-argument function that, on each invoke, asks the IM sticker service for its social avatar
 * service; it keeps no value of its own.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.jvm.functions.Function0;

public final class ImSocialAvatarServiceGetter extends Lambda implements Function0 {
    public ImSocialAvatarServiceGetter() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IMStickerApi.Companion.getStickerService().getImSocialAvatarService();
    }
}
