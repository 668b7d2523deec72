/*
 * Registers three native PSP strategies in PSPCenter.nativeStrategies, keyed by each strategy's
 * name, when the scene reports init finish. It rebuilds that set when the account is changing.
 * Other states leave the map alone.
 */
package app.ui;

import com.ss.android.ugc.aweme.ur.psp.impl.center.PSPCenter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PspStateListener implements SceneStateListener2 {
    @Override
    public final void onStateChanged(TTMState state) {
        // At init finish nothing is cleared. put replaces entries that have the same name and
        // leaves any others in place.
        if (state == TTMState.TTMStateInitFinish) {
            NextPspStrategy nextPsp = new NextPspStrategy();
            Map<String, AvatarStrategyRunner> strategies = PSPCenter.nativeStrategies;
            strategies.put(nextPsp.getName(), nextPsp);
            StoreEventDataStrategy storeEventData = new StoreEventDataStrategy();
            strategies.put(storeEventData.getName(), storeEventData);
            CustomAppLogStrategy customAppLog = new CustomAppLogStrategy();
            strategies.put(customAppLog.getName(), customAppLog);
        } else if (state == TTMState.TTMStateAccountChanging) {
            Map<String, AvatarStrategyRunner> strategies = PSPCenter.nativeStrategies;
            ((LinkedHashMap) strategies).clear();
            NextPspStrategy nextPsp = new NextPspStrategy();
            strategies.put(nextPsp.getName(), nextPsp);
            StoreEventDataStrategy storeEventData = new StoreEventDataStrategy();
            strategies.put(storeEventData.getName(), storeEventData);
            CustomAppLogStrategy customAppLog = new CustomAppLogStrategy();
            strategies.put(customAppLog.getName(), customAppLog);
        }
    }
}
