/*
 * Unboxes and reboxes the lazy offset-disabled Boolean from ViewPagerScrollGateHolder. A null
 * value there would throw during unboxing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewUserDefaultGroupFlag extends FunctionBase implements Function0<Object> {

    public NewUserDefaultGroupFlag() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(((Boolean) ViewPagerScrollGateHolder.isFeedViewPagerOffsetDisabled.getValue()).booleanValue());
    }
}
