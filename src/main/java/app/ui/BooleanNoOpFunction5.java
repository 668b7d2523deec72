/*
 * Five-argument callback that ignores its inputs and always returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class BooleanNoOpFunction5 extends KotlinLambda implements FiveArgFunction {

    public BooleanNoOpFunction5() {
        super(5);
    }

    @Override
    public Object invoke(Object booleanValue, Object arg1, Object arg2, Object arg3, Object arg4) {
        ((Boolean)booleanValue).booleanValue();
        return Unit.INSTANCE;
    }
}
