/*
 * Zero-argument Kotlin function object whose invoke returns
 * CommerceChallengeServiceImpl.getInstance(), so the service is fetched only when invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.challenge.service.CommerceChallengeServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CommerceChallengeSupplier extends LambdaBase implements Function0 {
    public CommerceChallengeSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CommerceChallengeServiceImpl.getInstance();
    }
}
