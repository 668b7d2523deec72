/*
 * Decides whether the CTR feature is allowed for a post by gathering four inputs and handing them
 * to the shared service held by GamePartnershipServiceHolder. It reads ctr_feature_map and
 * is_ctr_feature_valid from the anchor's extra map. It marks the post as coming from a game order
 * when the publisher task id is positive, and it uses the post's aid as the event id. The method
 * returns true when the service is null or any step throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.ContentModel;
import com.ss.android.ugc.aweme.feed.model.GamePartnership;
import com.ss.android.ugc.aweme.feed.model.StandardBusinessModel;

import java.util.HashMap;

public final class GameCtrFeatureChecker {
    
    public static boolean checkCtrFeature(AnchorCommonStruct anchorCommonStruct, Aweme aweme) {
        try {
        
        String ctrFeatureMap = "";
        
        boolean isCtrFeatureValid = false;
        
        HashMap<String, Object> extraMap = JsonMapUtils6.parseMap(anchorCommonStruct != null ? anchorCommonStruct.getExtra() : null);
        
        if (extraMap != null) {
            
            Object ctrFeatureValue = extraMap.get("ctr_feature_map");
            // String.valueOf turns a missing key into the text "null" rather than keeping the
            // initial value.
            ctrFeatureMap = String.valueOf(ctrFeatureValue);
            
            Object isCtrValid = extraMap.get("is_ctr_feature_valid");
            // Only an actual Boolean value counts. A string such as "true", or a missing key,
            // leaves the flag false.
            isCtrFeatureValid = (isCtrValid instanceof Boolean && (Boolean) isCtrValid != null)
                ? (Boolean) isCtrValid : false;
        }
        
        boolean isFromGameOrder = false;
        if (aweme != null) {
            
            ContentModel contentModel = aweme.getContentModel();
            if (contentModel != null) {
                
                StandardBusinessModel businessModel = contentModel.getStandardBusinessModel();
                if (businessModel != null) {
                    
                    GamePartnership gamePartnership = businessModel.getGamePartnership();
                    if (gamePartnership != null) {
                        // Any task id above zero, such as 42, marks a game order; 0 or a negative
                        // id does not.
                        isFromGameOrder = gamePartnership.getPublisherTaskId() > 0L;
                    }
                }
            }
        }
        
        // If the aweme or its aid is null, the event id is empty.
        String eventId = (aweme != null && aweme.getAid() != null) ? aweme.getAid() : "";
        TopBarHeaderComponent payriteCtrBridge = GamePartnershipServiceHolder.service;
        
        if (payriteCtrBridge != null) {
            return payriteCtrBridge.isCtrFeatureAllowed(eventId, ctrFeatureMap, isFromGameOrder, isCtrFeatureValid);
        }
        
        } catch (Throwable t) {
            // The failure is wrapped and then discarded, and control falls through to the default
            // result.
            Result2.constructorImpl(new ResultFailure(t));
        }
        // Reached when the service is null or when anything above threw.
        return true;
    }
}
