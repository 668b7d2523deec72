/*
 * Three-argument callback bound to a PublicScreenPresenter and a flag, both fixed at construction.
 * A true first argument applies the scale using the Float and Integer arguments. False resets the
 * scale using the stored flag. The result is always Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;

public final class DataSwitchInvoker implements ThreeArgCallback {
    public final PublicScreenPresenter target;
    public final boolean flag;

    public DataSwitchInvoker(PublicScreenPresenter publicScreenPresenter, boolean z) {
        this.target = publicScreenPresenter;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PublicScreenPresenter publicScreenPresenter = this.target;
        boolean z = this.flag;
        Boolean bl = (Boolean) obj;
        Float f = (Float) obj2;
        Integer num = (Integer) obj3;
        // The arguments must be Boolean, Float and Integer; a null Boolean fails on unboxing.
        if (bl.booleanValue()) {
            publicScreenPresenter.applyScale(f, num);
        } else {
            publicScreenPresenter.resetScale(z);
        }
        return Unit.INSTANCE;
    }
}
