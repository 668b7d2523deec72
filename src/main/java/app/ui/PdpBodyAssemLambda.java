/*
 * Zero-argument function that returns a new PdpScreenCaptureCallback for the stored assem on every
 * invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.PdpBodyAssem;

import kotlin.jvm.functions.Function0;

public final class PdpBodyAssemLambda extends LambdaBase implements Function0 {
    public final PdpBodyAssem assem;

    @Override
    public final Object invoke() {
        return new PdpScreenCaptureCallback(assem);
    }

    public PdpBodyAssemLambda(PdpBodyAssem pdpBodyAssem) {
        // The 0 passed to LambdaBase matches Function0, which takes no arguments.
        super(0);
        this.assem = pdpBodyAssem;
    }
}
