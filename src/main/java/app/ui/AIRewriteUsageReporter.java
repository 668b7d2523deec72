/*
 * Adds is_used_ai_rewrite as 1 when either the last-used or the current-used AI rewrite flag is
 * set, else as 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.photomode.airewrite.AIRewriteModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

final public class AIRewriteUsageReporter {
    public static final void reportAiRewriteUsage(VideoPublishEditModel model,
                                                 EventParams7 params) {
        // The creative model, its back-save model and aiRewriteModel must be non-null.
        AIRewriteModel aiRewriteModel = model.creativeModel.imagePublishBackSaveModel.aiRewriteModel;
        params.putInt(!aiRewriteModel.isLastUsedAIRewrite && !aiRewriteModel.isCurUsedAIRewrite ? 0 : 1,
                "is_used_ai_rewrite");
    }
}
