/*
 * Kotlin Function0 that looks up and returns, on each call, the view with a fixed resource id
 * inside the assem's content view. The super(0) call passes an arity of zero.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

import kotlin.jvm.functions.Function0;

public final class CropFrameSupplier extends ArityFunction implements Function0 {
    public final SceneryCropPictureAssem assem;

    public CropFrameSupplier(SceneryCropPictureAssem sceneryCropPictureAssem) {
        super(0);
        this.assem = sceneryCropPictureAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.r11);
    }
}
