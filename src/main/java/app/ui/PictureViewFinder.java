/*
 * Looks up one child view, by a fixed resource id, inside the assem's root view on every call.
 * Android's findViewById gives null when no such child exists.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.scenery.layout.imageselector.picturechunk.SceneryPictureAssem;

import kotlin.jvm.functions.Function0;

public final class PictureViewFinder extends LambdaBase implements Function0 {
    public final SceneryPictureAssem assem;

    public PictureViewFinder(SceneryPictureAssem sceneryPictureAssem) {
        super(0);
        this.assem = sceneryPictureAssem;
    }

    @Override
    public final Object invoke() {
        return this.assem.getView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.pv6);
    }
}
