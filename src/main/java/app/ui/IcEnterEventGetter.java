/*
 * A Function0 whose invoke returns the icEnterEvent field of BsrSettings.getBsrConfig().
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IcEnterEventGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().icEnterEvent;
    }

    public IcEnterEventGetter() {
        super(0);
    }
}
