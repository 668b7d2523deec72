/*
 * Cancel callback for a disclaimer sheet: whatever argument it gets, it sets the request's dialog
 * controller to non-dismissible and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisclaimerCancelCallback extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest request;

    @Override
    public final Object invoke(Object obj) {
        request.dialogController.setDismissible(false);
        return Unit.INSTANCE;
    }

    public DisclaimerCancelCallback(InsertBoardCheckRequest request) {
        super(1);
        this.request = request;
    }
}
