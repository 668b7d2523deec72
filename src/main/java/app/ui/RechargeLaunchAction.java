/*
 * Zero-argument Kotlin function that captures the launch arguments. When invoked, it opens the
 * first-recharge H5 page through RechargeRouter with those arguments, so the launch can be
 * deferred and passed around as a Function0.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RechargeLaunchAction extends LambdaBase implements Function0<Unit> {
    public final Context context;
    public final String enterMethod;
    public final String chargeReason;
    public final int needCoins;
    public final String giftEnterFrom;
    public final boolean isFromQuickGift;

    /**
     * The argument order matches RechargeLauncher.launchRecharge, so a launcher can forward its
     * parameters unchanged.
     */
    public RechargeLaunchAction(int needCoins, Context context, String enterMethod, String giftEnterFrom, String chargeReason, boolean isFromQuickGift) {
        super(0);
        this.context = context;
        this.needCoins = needCoins;
        this.enterMethod = enterMethod;
        this.giftEnterFrom = giftEnterFrom;
        this.chargeReason = chargeReason;
        this.isFromQuickGift = isFromQuickGift;
    }

    @Override
    public final Unit invoke() {
        Context context = this.context;
        int needCoins = this.needCoins;
        String enterMethod = this.enterMethod;
        String giftEnterFrom = this.giftEnterFrom;
        String chargeReason = this.chargeReason;
        boolean isFromQuickGift = this.isFromQuickGift;
        // invoke returns Unit after forwarding, so callers get no result from the launch.
        RechargeRouter.showFirstRechargeH5(needCoins, context, enterMethod, giftEnterFrom, chargeReason, isFromQuickGift);
        return Unit.INSTANCE;
    }
}
