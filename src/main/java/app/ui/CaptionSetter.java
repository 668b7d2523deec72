/*
 * One-argument Kotlin function that casts its argument to String, stores it in the owner's tabName
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CaptionSetter extends LambdaBase implements Function1 {
    public final ProfileTabParams owner;

    public CaptionSetter(ProfileTabParams profileTabParams) {
        super(1);
        this.owner = profileTabParams;
    }

    @Override
    public final Object invoke(Object styleParam) {
        // A non-String argument throws ClassCastException; null passes through.
        String styleStr = (String) styleParam;
        this.owner.tabName = styleStr;
        return Unit.INSTANCE;
    }
}
