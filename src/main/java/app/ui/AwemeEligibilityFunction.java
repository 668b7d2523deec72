/*
 * Wraps CcTemplateHelper.isEligible as a one-argument function, so an Aweme can be tested wherever
 * a Function1 predicate is expected.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AwemeEligibilityFunction extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Aweme aweme = (Aweme) o;
        CcTemplateHelper.INSTANCE.getClass();
        return CcTemplateHelper.isEligible(aweme);
    }

    public AwemeEligibilityFunction() {
        super(1);
    }
}
