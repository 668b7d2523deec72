/*
 * Turns three-argument stock updates into actions on flash sale UI states, with kind choosing
 * whether target is an active state, a preheat state, or a secondary variant of either. Every
 * branch reads an int status from p1 and a long remaining time from p3. A status of 3 sets the
 * presenter's status, and any other status hands the remaining time to the state's stockUpdater.
 * Active variants pass 0 and 2 in these calls, preheat variants pass 2 and 1.
 */
package app.callbacks;

import app.ui.ThreeArgCallback;
import app.ui.FlashSaleActiveState;
import app.ui.FlashSalePreheatState;
import app.ui.FlashSaleActiveStateSecondary;
import app.ui.FlashSalePreheatStateSecondary;

import kotlin.Unit;

public class FlashSaleStockCallbacks implements ThreeArgCallback {
    // Selects which callback body invoke runs
    public final int kind;
    /**
     * Cast per branch to FlashSaleActiveState (kind 0), FlashSalePreheatState (1),
     * FlashSaleActiveStateSecondary (2) or FlashSalePreheatStateSecondary (3).
     */
    public Object target;

    public FlashSaleStockCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Reading through Number accepts any boxed numeric type; a null argument throws a
                // NullPointerException.
                int status = ((Number) p1).intValue();
                ((Number) p2).intValue();
                long remainingTime = ((Number) p3).longValue();
                // Example: status 3 calls updateStatus(0), while status 1 with remaining time 5000
                // calls scheduleUpdate(2, 5000).
                if (3 == status) {
                    ((FlashSaleActiveState) target).getPresenter().updateStatus(0);
                } else {
                    ((FlashSaleActiveState) target).stockUpdater.scheduleUpdate(2, remainingTime);
                }
                return Unit.INSTANCE;
            case 1:
                int preheatStatus = ((Number) p1).intValue();
                ((Number) p2).intValue();
                long preheatRemainingTime = ((Number) p3).longValue();
                // Mirrors the active branch with other codes: status 3 gives updateStatus(2), and
                // any other status gives scheduleUpdate(1, time).
                if (3 == preheatStatus) {
                    ((FlashSalePreheatState) target).getPresenter().updateStatus(2);
                } else {
                    ((FlashSalePreheatState) target).stockUpdater.scheduleUpdate(1, preheatRemainingTime);
                }
                return Unit.INSTANCE;
            case 2:
                int secondaryStatus = ((Number) p1).intValue();
                ((Number) p2).intValue();
                long secondaryRemainingTime = ((Number) p3).longValue();
                if (3 == secondaryStatus) {
                    ((FlashSaleActiveStateSecondary) target).getPresenter().updateStatus(0);
                } else {
                    ((FlashSaleActiveStateSecondary) target).stockUpdater.scheduleUpdate(2, secondaryRemainingTime);
                }
                return Unit.INSTANCE;
            case 3:
                int secondaryPreheatStatus = ((Number) p1).intValue();
                ((Number) p2).intValue();
                long secondaryPreheatRemainingTime = ((Number) p3).longValue();
                if (3 == secondaryPreheatStatus) {
                    ((FlashSalePreheatStateSecondary) target).getPresenter().updateStatus(2);
                } else {
                    ((FlashSalePreheatStateSecondary) target).stockUpdater.scheduleUpdate(1, secondaryPreheatRemainingTime);
                }
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
