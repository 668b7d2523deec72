/*
 * One-argument Kotlin lambda that takes a VideoPublishEditModel, has C2PAAIGCManager collect that
 * model's AIGC info, and returns the AI-generated source string of each entry as a new list.
 */
package app.ui;

import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AiGeneratedSourceExtractor extends Lambda implements Function1 {

    public AiGeneratedSourceExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        VideoPublishEditModel editModel = (VideoPublishEditModel) obj;
        C2PAAIGCManager.INSTANCE.getClass();
        List<AIGCInfo> list = C2PAAIGCManager.collectAigcInfo(editModel).aigcInfos;
        ArrayList arrayList = new ArrayList<>();
        for (AIGCInfo info : list) {
            // Null entries and entries whose source is null are both skipped, so the result can be
            // empty but is itself never null.
            if (info != null) {
                String aiGeneratedSource = info.getAiGeneratedSource();
                if (aiGeneratedSource != null) {
                    arrayList.add(aiGeneratedSource);
                }
            }
        }
        return arrayList;
    }
}
