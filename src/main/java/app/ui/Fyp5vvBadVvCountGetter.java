/*
 * A Function0 that, when invoked, returns BsrSettings.getBsrConfig().fyp5vvBadVVCount as an
 * Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Fyp5vvBadVvCountGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fyp5vvBadVVCount;
    }

    public Fyp5vvBadVvCountGetter() {
        super(0);
    }
}
