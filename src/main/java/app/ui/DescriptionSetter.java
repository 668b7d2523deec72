/*
 * One-argument Kotlin function that casts its argument to String, writes it into the owner's
 * tabName and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DescriptionSetter extends LambdaBase implements Function1 {
    public final ProfileTabParams owner;

    public DescriptionSetter(ProfileTabParams profileTabParams) {
        super(1);
        this.owner = profileTabParams;
    }

    @Override
    public final Object invoke(Object styleParam) {
        String str = (String) styleParam;
        this.owner.tabName = str;
        return Unit.INSTANCE;
    }
}
