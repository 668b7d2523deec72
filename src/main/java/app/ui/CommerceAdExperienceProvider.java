/*
 * Wraps a zero-argument lambda that returns the commerce ad experience service instance each time
 * it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.adexperience.CommerceAdExperienceServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CommerceAdExperienceProvider extends LambdaBase implements Function0 {
    public CommerceAdExperienceProvider() {
        // The arity 0 matches Function0's no-argument invoke.
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CommerceAdExperienceServiceImpl.getInstance();
    }
}
