/*
 * Reducer for a finished bio load: it returns a copy of the state marked LOAD_SUCCESS with the
 * given request, a null error and a false flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadSuccessReducer extends LambdaBase implements Function1 {
    public final BioDisplayInfo request;

    public LoadSuccessReducer(BioDisplayInfo bioDisplayInfo) {
        super(1);
        this.request = bioDisplayInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, LoadStatus5.LOAD_SUCCESS, this.request, null, false, 28);
    }
}
