/*
 * Function1 callback that sets an AssemConfigBase's type to PerformanceOptAssem's class reference
 * from ReflectionFactoryHolder and returns Unit; it sets no view id.
 */
package app.ui;

import com.ss.android.ugc.aweme.main.PerformanceOptAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PerformanceOptAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object assemConfigBase) {
        ((AssemConfigBase) assemConfigBase).type = ReflectionFactoryHolder.createKClass(PerformanceOptAssem.class);
        return Unit.INSTANCE;
    }

    public PerformanceOptAssemBinder() {
        super(1);
    }
}
