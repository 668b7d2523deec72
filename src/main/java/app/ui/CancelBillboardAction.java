/*
 * Function0 callback that runs the multi-effect launch for the stored author and position with no
 * tag list and true as the last argument, then starts a CancelBillboardContinuation coroutine for
 * the position on the same scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelBillboardAction extends Lambda  implements Function0 {
    public final CoroutineContextHolder scope;
    public final String authorId;
    public final int position;

    @Override
    public final Object invoke() {

        BillboardPCDisplayHelper.launchMultiEffect(this.scope, this.authorId, this.position, null, true);
        CoroutineLauncher6.launch$default(this.scope, null, null, new CancelBillboardContinuation(this.position, null), 3);
        return Unit.INSTANCE;
    }

    public CancelBillboardAction(CoroutineContextHolder scope, String authorId, int position) {
        super(0);
        this.scope = scope;
        this.authorId = authorId;
        this.position = position;
    }
}
