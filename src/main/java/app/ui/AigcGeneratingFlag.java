/*
 * BooleanCheck3 that reads the offline AIGC generating flag through the owner's short-video
 * context each time it is asked. Logic matches AigcGeneratingCheck but implements a different
 * interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;

public final class AigcGeneratingFlag implements BooleanCheck3 {
    public final AigcOfflineEffectHandler owner;
    public AigcGeneratingFlag(AigcOfflineEffectHandler owner) {
        this.owner = owner;
    }

    @Override
    public final boolean isEnabled() {
        ShortVideoContext ctx = this.owner.shortVideoContext;
        // Any null link in context, creative model or offline model returns false.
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
