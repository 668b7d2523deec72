/*
 * Function that ignores its argument, creates a fresh ReusedAssemBinding, lets the wrapped builder
 * configure it and returns it, so each call yields a new binding. ReusedLogicAssemTask passes it
 * to attachReusedAssem.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParamsBuilderFunction extends LambdaBase implements Function1 {
    public final Function1<ReusedAssemBinding, Unit> builder;

    @Override
    public final Object invoke(Object obj) {
        ReusedAssemBinding reusedAssemBinding = new ReusedAssemBinding();
        this.builder.invoke(reusedAssemBinding);
        return reusedAssemBinding;
    }

    public ParamsBuilderFunction(Function1<? super ReusedAssemBinding, Unit> function1) {
        super(1);
        this.builder = (Function1<ReusedAssemBinding, Unit>) function1;
    }
}
