/*
 * Zero-argument function reference bound to a ShootClickListener. Its invoke calls the receiver's
 * onClickShoot and returns Unit.INSTANCE, so it fits wherever a no-argument Kotlin function is
 * expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ClickShootFunction extends FunctionReferenceImpl implements Function0 {
    public ClickShootFunction(ShootClickListener abrollController) {
        super(0, abrollController, ShootClickListener.class, 
              "onClickShoot", 
              "onClickShoot()V", 
              0);
    }

    @Override
    public final Object invoke() {
        ((ShootClickListener) this.receiver).onClickShoot();
        return Unit.INSTANCE;
    }
}
