/*
 * Handles a disclaimer dialog's cancel event by ignoring its argument, marking the request's
 * dialog controller as non-dismissible and returning Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DisclaimerDismissCallback extends LambdaBase implements Function1 {
    public final InsertBoardCheckRequest request;

    @Override
    public final Object invoke(Object obj) {
        request.dialogController.setDismissible(false);
        return Unit.INSTANCE;
    }

    public DisclaimerDismissCallback(InsertBoardCheckRequest request) {
        super(1);
        this.request = request;
    }
}
