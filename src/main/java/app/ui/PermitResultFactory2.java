/*
 * Does the same as PermitResultFactory: a PermitResult with the first argument, cast to String, as
 * its third value and nulls elsewhere; the second argument is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitResult;

import kotlin.jvm.functions.Function2;

public final class PermitResultFactory2 extends LambdaBase implements Function2 {
    public PermitResultFactory2() {
        super(2);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        String value = (String) first;
        return new PermitResult(null, null, value, null);
    }
}
