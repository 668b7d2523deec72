/*
 * Exposes a photo swap component's on-screen check as a no-argument Kotlin function returning
 * Boolean. The base class records the receiver, the name and the signature.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;
import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.PhotoSwapAssem;

import kotlin.jvm.functions.Function0;

public final class PhotoSwapFirstScreenAdapter extends FunctionReferenceBase implements Function0<Boolean> {
    public PhotoSwapFirstScreenAdapter(PhotoSwapAssem photoSwapAssem) {
        super(0, photoSwapAssem, PhotoSwapAssem.class, "checkIsOnFirstScreen", "checkIsOnFirstScreen()Z", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        // Answers from isMessageOnScreen, which needs the receiver to be a DMCameraPhotoCardAssem
        // for the cast to succeed.
        return ((DMCameraPhotoCardAssem) this.receiver).isMessageOnScreen();
    }
}
