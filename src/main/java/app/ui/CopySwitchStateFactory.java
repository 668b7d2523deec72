/*
 * Factory that returns a fresh CopySwitchStateBackward merge function on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CopySwitchStateFactory extends LambdaBase implements Function0 {
    public CopySwitchStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new CopySwitchStateBackward();
    }
}
