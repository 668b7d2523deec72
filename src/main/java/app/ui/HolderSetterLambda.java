/*
 * Sets the ViewAnimatorHolder argument's animationCondition to a new TrueLambda on each call and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HolderSetterLambda extends LambdaBase implements Function1 {
    public HolderSetterLambda() { super(1); }
    @Override
    public final Object invoke(Object o) { ((ViewAnimatorHolder) o).animationCondition = new TrueLambda(); return Unit.INSTANCE; }
}
