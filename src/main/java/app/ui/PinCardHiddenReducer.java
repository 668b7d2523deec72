/*
 * Reducer that hides the pin card by resetting the bio state to BEFORE_LOAD_START with null
 * request and error and a false flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PinCardHiddenReducer extends LambdaBase implements Function1 {
    public PinCardHiddenReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, LoadStatus5.BEFORE_LOAD_START, null, null, false, 22);
    }
}
