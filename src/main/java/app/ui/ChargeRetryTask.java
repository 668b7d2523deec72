/*
 * A Runnable that repeats a charge through DiamondRepository.charge, using the details captured by
 * ChargeRetryInvoker plus the parsed custom error extra. run wraps the charge in a trace section.
 * It swallows only the exceptions that ExceptionFilter reports as ignorable and lets all others
 * propagate. Most trailing arguments to charge are fixed nulls, empty strings or zero.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.android.livesdk.wallet.CustomErrorExtra;
import com.bytedance.android.livesdk.wallet.Diamond;

public final class ChargeRetryTask implements Runnable {

    public final Activity activity;
    public final Diamond diamond;
    public final ChargeParams payParams;
    public final String orderId;
    public final int amount;
    public final int payType;
    public final int channel;
    public final int scene;
    /**
     * May be null; executeCharge then sends an empty penalty-warning skip value.
     */
    public final CustomErrorExtra customErrorExtra;

    public ChargeRetryTask(Activity activity, Diamond diamond, ChargeParams payParams,
                           String orderId, int amount, int payType, int channel, int scene, CustomErrorExtra customErrorExtra) {
        this.activity = activity;
        this.diamond = diamond;
        this.payParams = payParams;
        this.orderId = orderId;
        this.amount = amount;
        this.payType = payType;
        this.channel = channel;
        this.scene = scene;
        this.customErrorExtra = customErrorExtra;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$1");
        try {
            executeCharge();
        } catch (Throwable exception) {
            // An ignorable exception ends the run quietly; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(exception)) {
                throw exception;
            }
        }
        // Runs only when the charge returns or its exception was ignorable; a rethrown exception
        // skips it.
        TraceLogger.end("PayManager@437b.chargePayForNonLiveBusiness$createFailBlock$1$1");
    }

    public final void executeCharge() {
        DiamondRepository repository = DiamondRepository.INSTANCE;
        Activity activity = this.activity;
        Diamond diamond = this.diamond;
        ChargeParams p = this.payParams;
        String s = this.orderId;
        int i = this.amount;
        int i1 = this.payType;
        // A boxed zero fills the seventh, Integer-typed charge argument.
        Integer zero = 0;
        int i2 = this.channel;
        int i3 = this.scene;
        CustomErrorExtra extra = this.customErrorExtra;
        // A null extra becomes an empty string, not null, for the charge call.
        String penaltyWarningSkip = extra == null ? "" : extra.getPenaltyWarningSkip();
        // getClass() only forces a NullPointerException if INSTANCE is null; the charge call
        // itself is static.
        repository.getClass();
        // Passes true after a null; the remaining arguments are fixed to nulls, two empty strings
        // and zero, with the skip value in between.
        DiamondRepository.charge(
                activity,
                diamond,
                p,
                s,
                i,
                i1,
                zero,
                i2,
                i3,
                null,
                true,
                penaltyWarningSkip,
                null,
                null,
                null,
                null,
                "",
                "",
                0,
                null,
                null,
                null,
                null,
                null
        );
    }
}
