/*
 * GenerationCondition that reports whether an offline AIGC effect is generating. On each call it
 * reads the flag fresh from the owning handler's short-video context, so it reflects later changes
 * to that model.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class AigcGeneratingCheck implements GenerationCondition {
    public final AigcOfflineEffectHandler owner;
    public AigcGeneratingCheck(AigcOfflineEffectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isAigcGenerating() {
        ShortVideoContext ctx = this.owner.shortVideoContext;
        // A missing context, creative model or offline model yields false instead of throwing.
        if (ctx != null) {
             CreativeModel creativeModel = ctx.creativeModel;
             if (creativeModel != null) {
                  AIGCOfflineModel offline = creativeModel.aigcOfflineModel;
                  if (offline != null) {
                       return offline.isOfflineAIGCEffectGenerating;
                  }
             return false;
             }
        }
        return false;
    }
}
