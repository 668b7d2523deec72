/*
 * Contract for a component that submits AIGC generation requests with a model name, memory usage,
 * offline model and creative info. It exposes result and loading streams, plus hooks for offline
 * prompts, offline-model changes and back presses.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

import kotlin.Pair;

public interface GreenScreenAigcView extends ComponentMarker {
    void submitGeneration(String model, long memoryUsage, AIGCOfflineModel offlineModel, CreativeInfo creativeInfo);

    ListFlow<Object> getResultFlow();

    void showOfflinePrompt(AIGCOfflineModel offlineModel);

    boolean onBackPressed();

    void onOfflineModelChanged(AIGCOfflineModel offlineModel, CreativeInfo creativeInfo, boolean enabled);

    ListFlow<Pair<Boolean, Boolean>> getLoadingState();
}
