/*
 * Tracks one DM entrance. openEntrance stores the entrance type and event params and starts a form
 * tracker's timeout. bindLifecycle registers a PcsDmLifecycleListener that reads those same fields
 * on DM open and close events. Until openEntrance has run, that listener reports with entranceType
 * 0 and an empty map.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostSubscription;

import java.util.Map;

import kotlin.Pair;

public final class PcsDmEntranceManager extends HolderBase2 {
    public boolean dmOpened;
    public ChatRoomEventBridge eventBridge;
    public int entranceType;
    /**
     * Indexed by entranceType, so the i passed to openEntrance must be 0 or 1.
     */
    public final FormPageTracker[] formTrackers = {new FormPageTracker("PCSDMPage", 1011, 0), new FormPageTracker("PCSDMPage", 1011, 0)};
    public Map<String, String> params = MapUtils5.emptyMap();

    public final void bindLifecycle() {
        ChildProviderHolder childProviderHolder = ServiceLocator12.locate(IHostSubscription.class).getChildProviderHolder();
        DmEventBridge dmEventBridge;
        if (childProviderHolder != null) {
            dmEventBridge = childProviderHolder.invokeCallback();
        } else {
            dmEventBridge = null;
        }
        this.eventBridge = dmEventBridge;
        if (dmEventBridge != null) {
            dmEventBridge.setListener(new PcsDmLifecycleListener(this));
        }
    }

    public final void openEntrance(int i, String str, boolean z, boolean z2, boolean z3) {
        String str2 = z ? "ServicePlusSuggestedQuestionEntrance" : "ServicePlusDMEntrance";
        Map<String, String> mapOfPairs = MapUtils5.mapOfPairs(new Pair("is_single_sku", z2 ? "1" : "0"), new Pair("is_cache", z3 ? "1" : "0"), new Pair("schema", str == null ? "" : str));
        this.params = mapOfPairs;
        this.entranceType = i;
        // Single-SKU entrances store params and type but start no timeout and report nothing.
        if (z2) {
            return;
        }
        // The timeout is keyed by the schema's hashCode, or 0 for a null schema. If the host
        // cannot open the schema, event 1001 is reported straight away.
        this.formTrackers[i].startTimeout(str != null ? str.hashCode() : 0, str2, mapOfPairs);
        if (!ServiceLocator12.locate(IHostAction.class).canOpen(str)) {
            this.formTrackers[i].reportEvent(1001, str, mapOfPairs);
        }
        this.entranceType = i;
    }
}
