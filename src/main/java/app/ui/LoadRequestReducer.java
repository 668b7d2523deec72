/*
 * Reducer that records a new bio load request: it copies the state with the given request, passing
 * null for status and error and false for the flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadRequestReducer extends LambdaBase implements Function1 {
    public final BioDisplayInfo request;

    public LoadRequestReducer(BioDisplayInfo bioDisplayInfo) {
        super(1);
        this.request = bioDisplayInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, null, this.request, null, false, 29);
    }
}
