/*
 * Zero-argument callback that stops the bio content assem's enter animation if one is held, and
 * returns Unit so it fits the Kotlin Function0 contract.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelAnimatorAction extends LambdaBase implements Function0 {
    public final PcsServiceBioContentAssemV2 assem;

    public CancelAnimatorAction(PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2) {
        super(0);
        this.assem = pcsServiceBioContentAssemV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueAnimator valueAnimator = this.assem.enterAnimator;
        // A null animator means none is held, so invoke then does nothing.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        return Unit.INSTANCE;
    }
}
