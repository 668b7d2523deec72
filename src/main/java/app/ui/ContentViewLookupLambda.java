/*
 * Zero-argument function that looks up a child of the assem's root view by a fixed resource id. It
 * returns that view, or null when the root has no view with that id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.virtual.AudienceBoardVirtualMeasureAssem;

import kotlin.jvm.functions.Function0;

public final class ContentViewLookupLambda extends LambdaBase implements Function0 {
    public final AudienceBoardVirtualMeasureAssem assem;

    @Override
    public final Object invoke() {
        return this.assem.getRootView().findViewById(com.ss.android.ugc.tiktok.lite.R.id.b1z);
    }

    public ContentViewLookupLambda(AudienceBoardVirtualMeasureAssem assem) {
        super(0);
        this.assem = assem;
    }
}
