/*
 * Collects timings and results for applying a feature and sends them as one analytics event.
 * Callers mark the apply and download starts, record elapsed durations into the shared
 * ApplyFeatureState, then call reportApplyFeature. That call clears the static singleton slot, so
 * the next getInstance starts with fresh state. All durations are wall-clock milliseconds narrowed
 * to int. reportServerDeliver is a separate static event for template delivery results and uses no
 * instance state.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ApplyFeaturePerf {
    public final ApplyFeatureState state;

    public ApplyFeaturePerf(ApplyFeatureState applyFeatureState) {
        this.state = applyFeatureState;
    }

    public final void setCacheSource(boolean z) {
        this.state.assetResourceFrom = z ? "cache" : "net";
    }

    public final void recordDownloadTimeConsuming(long j) {
        // The cast keeps only the low 32 bits, so a value outside the int range does not survive
        // unchanged.
        this.state.downloadTimeConsuming = (int) j;
    }

    /**
     * Measured from downloadStartTime, so markDownloadStart must run first; with no mark, the
     * result is the current epoch time narrowed to int.
     */
    public final void recordApplyEffectTime() {
        this.state.applyEffectTime = (int) (System.currentTimeMillis() - this.downloadStartTime);
    }

    /**
     * reportApplyFeature sends nothing unless this value ends up positive and markApplyStart has
     * run.
     */
    public final void recordApplyFeatureTotalTime() {
        this.state.applyFeatureTotalTime = (int) (System.currentTimeMillis() - this.applyStartTime);
    }

    /**
     * Epoch-millisecond marks set by the two mark methods; zero means the mark was never set.
     */
    public long downloadStartTime;
    public long applyStartTime;

    public final void markDownloadStart() {
        this.downloadStartTime = System.currentTimeMillis();
    }

    public final void markApplyStart() {
        this.applyStartTime = System.currentTimeMillis();
    }

    /**
     * The static slot is cleared before the guard, so even a skipped report ends this session and
     * the next getInstance builds a new instance.
     */
    public final void reportApplyFeature() {
        ApplyFeatureState.instance = null;
        // For example, a total time of 0 or an applyStartTime of 0 returns here without sending.
        if (this.state.applyFeatureTotalTime <= 0 || this.applyStartTime == 0) {
            return;
        }
        // LinkedHashMap keeps the keys in insertion order for the event payload.
        HashMap<String, String> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("feature_type", this.state.featureType);
        linkedHashMap.put("asset_id", this.state.assetId);
        linkedHashMap.put("resource_from", this.state.resourceFrom);
        linkedHashMap.put("download_result_code", String.valueOf(this.state.downloadResultCode));
        linkedHashMap.put("asset_resource_from", this.state.assetResourceFrom);
        linkedHashMap.put("download_time_consuming", String.valueOf(this.state.downloadTimeConsuming));
        linkedHashMap.put("is_replace_feature", String.valueOf(this.state.isReplaceFeature));
        linkedHashMap.put("apply_effect_time", String.valueOf(this.state.applyEffectTime));
        linkedHashMap.put("apply_effect_result", String.valueOf(this.state.applyEffectResult));
        linkedHashMap.put("apply_feature_total_time", String.valueOf(this.state.applyFeatureTotalTime));
        // When no reporter is available, the event is dropped without error.
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("ame_performance_apply_feature", linkedHashMap);
        }
    }

    /**
     * time_cost is added only when a cost is given; for example, l = 120 adds "120", and null
     * leaves the key out.
     */
    public static void reportServerDeliver(String str, Long l, boolean z) {
        Map mutableMapOf = MapUtils5.mutableMapOf(new Pair("template_id", str), new Pair("deliver_result", z ? "success" : "fail"));
        if (l != null) {
            mutableMapOf.put("time_cost", String.valueOf(l.longValue()));
        }
        EventReporter stickerRepo = StickerRepoProvider.getStickerRepo();
        if (stickerRepo != null) {
            stickerRepo.report("server_deliver_template", mutableMapOf);
        }
    }
}
