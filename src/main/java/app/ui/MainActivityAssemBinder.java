/*
 * Function1 callback that sets an AssemConfigBase's type to the class reference of
 * MainActivityBusinessAssem; unlike the content binders, it sets no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.assems.MainActivityBusinessAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainActivityAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = ReflectionFactoryHolder.createKClass(MainActivityBusinessAssem.class);
        return Unit.INSTANCE;
    }

    public MainActivityAssemBinder() {
        super(1);
    }
}
