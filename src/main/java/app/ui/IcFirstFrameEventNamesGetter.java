/*
 * A zero-argument function returning the icFirstFrameEventNames field of the current BsrSettings
 * config.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IcFirstFrameEventNamesGetter extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return BsrSettings.getBsrConfig().icFirstFrameEventNames;
    }

    public IcFirstFrameEventNamesGetter() {
        super(0);
    }
}
