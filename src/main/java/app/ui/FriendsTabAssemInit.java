/*
 * Fills an AssemConfigBase's type with whatever the friends service from AppComponentHolder
 * returns for the friends tab main page assem, asked afresh on each invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FriendsTabAssemInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfigBase config = (AssemConfigBase) obj;
        config.type = AppComponentHolder.instance.getFriendsService().initFriendsTabMainPageFragmentAssem();
        return Unit.INSTANCE;
    }

    public FriendsTabAssemInit() {
        super(1);
    }
}
