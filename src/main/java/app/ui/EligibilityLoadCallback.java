/*
 * Handles the eligibility server response and first marks the request as no longer in flight. On a
 * zero status it rebuilds the in-memory eligibility cache, saves it as JSON in the compliance
 * key-value store and flags the checker as loaded. It then posts a snapshot of the checker's
 * eligibilities to the main thread. A non-zero status changes only the in-flight flag.
 */
package app.ui;

import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.pns.gatekeeper.api.networkservice.DecisionMakerNetworkApi;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EligibilityLoadCallback<T> implements Consumer2 {
    public final EligibilityChecker manager;

    public EligibilityLoadCallback(EligibilityChecker eligibilityChecker) {
        this.manager = eligibilityChecker;
    }

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("GatekeeperDecisionMaker@e782.loadEligibilityData$1");
        DecisionMakerNetworkApi.DecisionMakerResponseModel response2 = (DecisionMakerNetworkApi.DecisionMakerResponseModel) response;
        // This is cleared before the status check, so failed responses reset it too.
        this.manager.requestInFlight = false;
        if (response2.status_code == 0) {
            EligibilityChecker checker = this.manager;
            List<DecisionMakerNetworkApi.EligibilityModel> eligibilityData = response2.getEligibilityData();
            checker.getClass();
            // Index the models by id, keeping the server order
            HashMap map = new LinkedHashMap<>();
            for (DecisionMakerNetworkApi.EligibilityModel model : eligibilityData) {
                // A repeated id replaces the earlier model but keeps the position where that id
                // first appeared.
                map.put(model.getIdValue(), model);
            }
            ((Map) checker.eligibilityCache.getValue()).clear();
            ((Map) checker.eligibilityCache.getValue()).putAll(map);
            // After the cache is replaced in place, the same map is saved. An empty map, or a
            // serialization failure, stores an empty string.
            ComplianceKevaStore complianceKevaStore = ComplianceKevaStore.INSTANCE;
            String json;
            try {
                if (!map.isEmpty()) {
                    json = JsonConverter11.getInstance().toJson(map);
                } else {
                    json = "";
                }
            } catch (Exception e) {
                json = "";
            }
            Keva keva = ComplianceKevaStore.keva;
            complianceKevaStore.getClass();
            keva.storeString(ComplianceKevaStore.getUserEligibilityKey(), json);
            this.manager.loaded = true;
            EligibilityChecker eligibilityChecker = this.manager;
            List list;
            // The values are copied under the checker's lock, so the list posted to the main
            // thread is a stable snapshot.
            synchronized (eligibilityChecker.lock) {
                Collection<DecisionMakerNetworkApi.EligibilityModel> eligibilityList = ((LinkedHashMap) eligibilityChecker.eligibilities).values();
                list = ListUtils17.toList(eligibilityList);
            }
            ViewUtils5.postRunnable(new BPEAHandler(Looper.getMainLooper()), new EligibilityListTask(list));
        }
        TraceLogger.end("GatekeeperDecisionMaker@e782.loadEligibilityData$1");
    }
}
