/*
 * Function1 callback that ignores its argument and runs the multi-effect launch for the stored
 * author and position with no tag list and false as the last argument, where CancelBillboardAction
 * passes true.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CancelBillboardHandler extends Lambda implements Function1 {
    public final CoroutineContextHolder scope;
    public final String authorId;
    public final int position;

    @Override
    public final Object invoke(Object value) {
        BillboardPCDisplayHelper.launchMultiEffect(this.scope, this.authorId, this.position, null, false);
        return Unit.INSTANCE;
    }

    public CancelBillboardHandler(CoroutineContextHolder scope, String authorId, int position) {
        super(1);
        this.scope = scope;
        this.authorId = authorId;
        this.position = position;
    }
}
