/*
 * Function that ignores its argument and returns a new PoiTagPolicyImpl on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PoiTagPolicyFactory extends LambdaBase implements Function1 {
    public PoiTagPolicyFactory() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new PoiTagPolicyImpl();
    }
}
