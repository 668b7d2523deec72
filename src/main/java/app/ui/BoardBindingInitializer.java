/*
 * Zero-argument function that looks up a single child view, by a fixed resource id, inside the
 * captured assem's root view. Each invoke repeats the lookup rather than caching it. The result is
 * whatever findViewById returns, including null when no view has that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.render.AudienceDecorationRenderAssem;

import kotlin.jvm.functions.Function0;

public final class BoardBindingInitializer extends LambdaBase implements Function0 {
    public final AudienceDecorationRenderAssem assem;

    public BoardBindingInitializer(AudienceDecorationRenderAssem audienceDecorationRenderAssem) {
        this.assem = audienceDecorationRenderAssem;
        super(0);
    }

    @Override
    public final Object invoke() {
        return this.assem.getRootView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.b1y);
    }
}
