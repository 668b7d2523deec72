/*
 * Holder with final fields for the result of collecting AIGC info: the AIGCInfo entries, a
 * containsAigc flag, and the AI-generated source strings and labels gathered alongside them.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;

import java.util.List;

public final class AigcInfoResult {
    public final List<AIGCInfo> aigcInfos;
    public final boolean containsAigc;
    public final List<String> aiGeneratedSources;
    public final List<String> labels;

    public AigcInfoResult(List<AIGCInfo> aigcInfos, boolean containsAigc, List<String> aiGeneratedSources, List<String> labels) {
        this.aigcInfos = aigcInfos;
        this.containsAigc = containsAigc;
        this.aiGeneratedSources = aiGeneratedSources;
        this.labels = labels;
    }
}
