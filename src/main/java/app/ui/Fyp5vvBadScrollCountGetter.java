/*
 * A Function0 whose invoke returns the fyp5vvBadScrollCount field of BsrSettings.getBsrConfig() as
 * an Object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class Fyp5vvBadScrollCountGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().fyp5vvBadScrollCount;
    }

    public Fyp5vvBadScrollCountGetter() {
        super(0);
    }
}
