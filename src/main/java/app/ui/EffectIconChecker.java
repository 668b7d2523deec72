/*
 * Gives the icon URL of a slot's color filter. The filter's own icon_url extra is tried first;
 * otherwise the first URL of the effect looked up by the slot's filter resource id is used.
 * Without a color filter the result is empty. With one, a result carrying 2 is returned even when
 * no URL was found.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

public final class EffectIconChecker implements SlotValidator {
    
    @Override
    public FunctionHintState validate(NLETrackSlot slot) {
        NLENode colorFilter = TimelineQueries.findColorFilter(slot);
        if (colorFilter == null) {
            return ResultFactory.createEmpty();
        }
        
        String iconUrl = colorFilter.getExtra("icon_url");
        if (iconUrl == null || iconUrl.length() == 0) {
            // The fallback runs for a null or empty extra. If the resource id is null, iconUrl
            // keeps the value already read, null or empty.
            String resourceId = TimelineQueries.getFilterResourceId(slot);
            if (resourceId != null) {
                Effect effect = EffectCache4.findEffectByResourceId(resourceId);
                if (effect != null) {
                    UrlModel icon = effect.getIconUrl();
                    if (icon != null) {
                        List<String> urls = icon.getUrlList();
                        if (urls != null) {
                            iconUrl = ListUtils17.first(urls);
                        } else {
                            iconUrl = null;
                        }
                    } else {
                        iconUrl = null;
                    }
                } else {
                    iconUrl = null;
                }
            }
        }
        
        return ResultFactory.createResult(iconUrl, null, 2);
    }
}
