/*
 * Function that takes a sub-package page state and returns a copy with true as the first field
 * argument, null for the other field arguments and the constant 510 passed as given.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DefaultFlagStateCopierB extends Lambda implements Function1 {
    public final boolean flag;

    public DefaultFlagStateCopierB() {
        super(1);
        this.flag = true;
    }

     @Override
     public final Object invoke(Object argument){
        SubPackagePageState state = (SubPackagePageState) argument;
        return SubPackagePageState.copy(state, flag, null, null, null, null, null, null, 510);
     }
}
