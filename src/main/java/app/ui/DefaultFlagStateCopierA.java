/*
 * Function that takes a page state and returns a copy with true as the first field argument, null
 * for the other field arguments and the constant 510 passed as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultFlagStateCopierA extends Lambda implements Function1 {
    public final boolean flag;

    public DefaultFlagStateCopierA() {
        super(1);
        this.flag = true;
    }

     @Override
     public final Object invoke(Object argument){
        PackagePageState3 state = (PackagePageState3) argument;
        return PackagePageState3.copy(state, flag, null, null, null, null, null, null, 510);
     }
}
