/*
 * State reducer for a failed bio load: given a ServiceBioVMState, it returns a copy marked
 * LOAD_FAIL that carries the captured request and error, with false as the boolean argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadFailureReducer extends LambdaBase implements Function1 {
    public final Throwable error;
    public final BioDisplayInfo request;

    public LoadFailureReducer(BioDisplayInfo bioDisplayInfo, Throwable th) {
        super(1);
        this.request = bioDisplayInfo;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, LoadStatus5.LOAD_FAIL, this.request, this.error, false, 20);
    }
}
