/*
 * Reducer that sets the moderator pin card list flag: it copies the state, passing null for
 * status, request and error and the stored flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ModeratorPinListReducer extends LambdaBase implements Function1 {
    public final boolean flag;

    public ModeratorPinListReducer(boolean z) {
        super(1);
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, null, null, null, this.flag, 15);
    }
}
