/*
 * Puts a first-recharge gift into the gift panel's item list in place. When the first-recharge
 * manager says to show it, the gift goes at the front. For one settings group, it goes at the
 * fifth slot instead when a pending report asks to move the entrance. Otherwise an active
 * incentive task with id 106 adds the gift with id 6890 at the front.
 */
package app.ui;

import com.bytedance.android.live.gift.GiftService;
import com.bytedance.android.livesdk.guide.model.FirstRechargeMeta;
import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoExtra;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveRevenueFirstRechargeExpansionOptSetting;
import com.bytedance.android.livesdk.model.Gift;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Unit;

public final class FirstRechargeGiftInjector {
    public static final void addGiftToPanel(LinkedList<BaseGiftItem2<? extends LinkBase>> linkedList) {
        if (((FirstRechargeManager) ServiceLocator29.getService()).shouldShowFirstRecharge()) {
            ServiceLocator29.getService();
            // With no first-recharge gift the list is left unchanged, and the task-106 fallback
            // below is not tried.
            Gift firstRechargeGift2 = FirstRechargeManager.getFirstRechargeGift();
            if (firstRechargeGift2 != null) {
                if (!((FirstRechargeManager) ServiceLocator29.getService()).isValid()) {
                    if (LiveRevenueFirstRechargeExpansionOptSetting.INSTANCE.isGroupV1()) {
                        // Looks for the first pending report whose task extra carries a
                        // first-recharge meta with isMoveGiftEntrance set. Reports without it are
                        // passed over.
                        Iterator it = MonitorHolder3.INSTANCE.getReporter().getPendingReports().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            TaskInfoExtra taskInfoExtra = ((TaskInfo) ((IncentiveTask) next).data).extra;
                            if (taskInfoExtra != null) {
                                FirstRechargeMeta firstRechargeMeta = taskInfoExtra.firstRecharge;
                                if (!(firstRechargeMeta == null || !firstRechargeMeta.isMoveGiftEntrance)) {
                                    if (next != null) {
                                        // Insert at the fifth slot, or append when the panel is shorter
                                        Object result;
                                        // An exception from the insert is caught and wrapped, and
                                        // the method returns either way without the front insert.
                                        try {
                                            if (linkedList.size() <= 4) {
                                                linkedList.addLast(new GiftAlwaysSendableItem(firstRechargeGift2));
                                            } else {
                                                linkedList.add(4, new GiftAlwaysSendableItem(firstRechargeGift2));
                                            }
                                            result = Unit.INSTANCE;
                                            Result2.constructor_impl(result);
                                        } catch (Throwable e) {
                                            result = new ResultFailure(e);
                                            Result2.constructor_impl(result);
                                        }
                                        Result2.box_impl(result);
                                        return;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Used when the group check fails or no report asks to move the entrance: the
                    // gift goes to index 0.
                    linkedList.addFirst(new GiftAlwaysSendableItem(firstRechargeGift2));
                    return;
                }
                linkedList.addFirst(new GiftWithLogoItem(firstRechargeGift2));
            }
            return;
        }
        // Reached only when the first-recharge gift should not be shown. The gift is added only if
        // task 106 exists and is active and the gift service finds that gift.
        BaseIncentiveTask task = MonitorHolder3.INSTANCE.getReporter().getTask(106);
        if (task != null && task.isActive()) {
            Gift findGiftById = GiftService.INSTANCE.findGiftById(6890L);
            if (findGiftById != null) {
                linkedList.addFirst(new GiftAlwaysSendableItem(findGiftById));
            }
        }
    }
}
