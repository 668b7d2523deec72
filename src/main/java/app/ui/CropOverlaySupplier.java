/*
 * Kotlin Function0 that finds and returns, on each call, the view with a fixed resource id within
 * the assem's content view. The super(0) call sets the arity to zero.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.zoom.SceneryCropPictureAssem;

import kotlin.jvm.functions.Function0;

public final class CropOverlaySupplier extends ArityFunction implements Function0 {
    public final SceneryCropPictureAssem assem;

    public CropOverlaySupplier(SceneryCropPictureAssem sceneryCropPictureAssem) {
        super(0);
        this.assem = sceneryCropPictureAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getContentView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.r10);
    }
}
