/*
 * Runs one of three deferred jobs chosen by $parentKey, each carrying a single int payload in
 * value. Keys 0 and 1 treat the payload as an operation index captured when the job was posted.
 * They compare it with the shared selector's current index and fire the Wi-Fi or cellular timeout
 * only if no newer operation has replaced it. Key 2 reports a profile_commit event with the
 * payload as commit_result. Each of the three keyed branches runs inside its own named trace
 * section.
 */
package Y;

import X.MonitorCore;
import X.MultiNetworkSelector;
import X.NetStrategyHolder;
import X.OptimizerHelper;
import X.SdkMonitorLock;
import X.TraceSection;
import X.ViewUtils5;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import org.json.JSONObject;

public class ARunnableS4S0001000_23 implements Runnable {
    /**
     * Selects the branch in run; any key other than 0, 1 or 2 makes run do nothing.
     */
    public final int $parentKey;
    /**
     * Holds an operation index for keys 0 and 1 and a commit result for key 2.
     */
    public int value;

    public ARunnableS4S0001000_23(int value, int parentKey) {
        this.$parentKey = parentKey;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$parentKey) {
            case 0:
                int operateIndex = this.value;
                TraceSection.begin("MultiNetworkSelector@9cf8.applyToWifi$1L");
                MultiNetworkSelector multiNetworkSelector = NetStrategyHolder.selector;
                int index;
                // The index is read while holding the selector's monitor, so the read is ordered
                // with other code synchronized on the same selector object.
                synchronized (multiNetworkSelector) {
                    index = multiNetworkSelector.currentIndex;
                }
                int mode = OptimizerHelper.mode;
                TTVideoEngineLog.d("[NetStrategy]", ViewUtils5.formatMessage("applyToWifiTimeOut operateIndex:[%d], index:[%d].", new Object[]{Integer.valueOf(operateIndex), Integer.valueOf(index)}));
                // Example: a timeout posted for operation 3 fires only if currentIndex is still 3.
                // If a later switch moved it to 4, the stale timeout is logged and dropped.
                if (index == operateIndex) {
                    multiNetworkSelector.onWifiTimeout();
                }
                TraceSection.end("MultiNetworkSelector@9cf8.applyToWifi$1L");
                break;
            case 1:
                int operateIndex2 = this.value;
                TraceSection.begin("MultiNetworkSelector@9cf8.applyToCellular$1L");
                MultiNetworkSelector multiNetworkSelector2 = NetStrategyHolder.selector;
                int index2;
                synchronized (multiNetworkSelector2) {
                    index2 = multiNetworkSelector2.currentIndex;
                }
                int mode2 = OptimizerHelper.mode;
                TTVideoEngineLog.d("[NetStrategy]", ViewUtils5.formatMessage("applyToCellularTimeOut operateIndex:[%d], index:[%d].", new Object[]{Integer.valueOf(operateIndex2), Integer.valueOf(index2)}));
                if (index2 == operateIndex2) {
                    multiNetworkSelector2.onCellularTimeout();
                }
                TraceSection.end("MultiNetworkSelector@9cf8.applyToCellular$1L");
                break;
            case 2:
                int commitResult = this.value;
                TraceSection.begin("DeximageMonitor@45c3.monitorProfileCommit$1L");
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("commit_result", commitResult);
                    // An empty second object is passed next to the payload object in the report
                    // call.
                    JSONObject jSONObject2 = new JSONObject();
                    MonitorCore monitorCore;
                    // The monitor instance is looked up while holding the SdkMonitorLock class
                    // lock. A null result means no instance is available, and the event is
                    // skipped.
                    synchronized (SdkMonitorLock.class) {
                        monitorCore = SDKMonitorUtils.getInstance("12468");
                    }
                    if (monitorCore != null) {
                        monitorCore.reportEvent("profile_commit", jSONObject, jSONObject2, null);
                    }
                } catch (Exception ignored) {
                }
                // Any exception from building or reporting the event is swallowed, so this end
                // call is reached even when reporting fails.
                TraceSection.end("DeximageMonitor@45c3.monitorProfileCommit$1L");
                break;
            default:
                break;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixing the branch key lets logs of posted tasks show which job this runnable carries.
        return this.$parentKey + "_" + super.toString();
    }
}
