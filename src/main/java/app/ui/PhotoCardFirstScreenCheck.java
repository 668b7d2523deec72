/*
 * No-argument function reference that calls checkIsOnFirstScreen on the bound
 * DMCameraPhotoCardAssem and returns the answer as a boxed Boolean.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol.DMCameraPhotoCardAssem;

import kotlin.jvm.functions.Function0;

public final class PhotoCardFirstScreenCheck extends FunctionReferenceBase implements Function0 {
    public PhotoCardFirstScreenCheck(DMCameraPhotoCardAssem assem) {
        super(0, assem, DMCameraPhotoCardAssem.class, "checkIsOnFirstScreen", "checkIsOnFirstScreen()Z", 0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(((DMCameraPhotoCardAssem) this.receiver).checkIsOnFirstScreen());
    }
}
