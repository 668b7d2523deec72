/*
 * Resets the bottom action assem's state and then reports success with code 0, which is the same
 * report ContractResultHandler.onSuccess sends without a reset.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndFinishFunction extends LambdaBase implements Function0 {
    public final BottomActionAssem assem;

    public ResetAndFinishFunction(BottomActionAssem bottomActionAssem) {
        super(0);
        this.assem = bottomActionAssem;
    }

    @Override
    public final Object invoke() {
        this.assem.resetState();
        this.assem.onSendResult(0, true);
        return Unit.INSTANCE;
    }
}
