/*
 * Decides whether a gesture on an interactive sticker is forbidden, using the rule info held by
 * GestureSafeRuleHolder. The checks run in order and the first hit wins: first a global list of
 * forbidden gestures, then a cover limit on the total area of the limited sticker types in the
 * video, then per-type forbidden gestures. When no rule info is loaded, nothing is forbidden.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.s;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.NormalTrackTimeStamp;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe.CoverLimitInfo;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe.FeedStickerSafeRuleInfo;
import com.ss.android.ugc.feed.platform.cell.component.stickermanager.gesturesafe.ForbidGestureInfo;

import java.util.ArrayList;
import java.util.List;

import X._0zQT;

public final class GestureSafeHelper {
    public static final boolean isGestureForbidden(InteractStickerStruct interactStickerStruct, Aweme aweme, String gesture) {
        FeedStickerSafeRuleInfo feedStickerSafeRuleInfo = (FeedStickerSafeRuleInfo) GestureSafeRuleHolder.ruleInfo.getValue();
        if (feedStickerSafeRuleInfo == null) {
            return false;
        }
        ArrayList<String> globalForbidGesture = feedStickerSafeRuleInfo.getGlobalForbidGesture();
        if (globalForbidGesture != null && globalForbidGesture.contains(gesture)) {
            return true;
        }
        CoverLimitInfo coverLimitInfo = feedStickerSafeRuleInfo.getCoverLimitInfo();
        // The cover check runs only when both the cover rule and an aweme are present; otherwise
        // it is skipped.
        if (coverLimitInfo != null && aweme != null) {
            // Sum of the areas of all stickers whose type is limited by the cover rule
            float coveredArea = 0.0f;
            for (InteractStickerStruct sticker : aweme.getInteractStickerStructs()) {
                if (coverLimitInfo.getTypes().contains(sticker.getType())) {
                    List list = null;
                    try {
                        // The track list is parsed from JSON; if parsing throws, the error is
                        // logged and that sticker adds zero area.
                        list = (List) GsonProtectorUtils.fromJson(GsonProviderHolder.getGson().getGson(), sticker.getTrackList(),
                                new NormalTrackTimeStampListToken5().getType());
                    } catch (s e) {
                        ErrorLogger3.log(StringBuilderPool.release(StringBuilderPool.obtain().append("GestureSafeHelper -> stickerArea: e ")
                                .append(e)));
                    }
                    float stickerArea = 0.0f;
                    if (list != null) {
                        // The area is the width times the height of the element that _0zQT.LJJJJZ
                        // returns for the list; for example, a width of 0.5 and a height of 0.4
                        // add 0.2.
                        stickerArea = ((NormalTrackTimeStamp) _0zQT.LJJJJZ(list)).getWidth()
                                * ((NormalTrackTimeStamp) _0zQT.LJJJJZ(list)).getHeight();
                    }
                    coveredArea += stickerArea;
                }
            }
            // This is forbidden only when the summed area reaches the limit and the queried
            // sticker is itself a limited type; for example, areas of 0.2 and 0.15 sum to 0.35,
            // which meets a limit of 0.3.
            if (coveredArea >= coverLimitInfo.getLimit() && coverLimitInfo.getTypes().contains(interactStickerStruct.getType())) {
                return true;
            }
        }
        ArrayList<ForbidGestureInfo> forbidGestureList = feedStickerSafeRuleInfo.getForbidGestureList();
        if (forbidGestureList != null) {
            for (ForbidGestureInfo forbidGestureInfo : forbidGestureList) {
                // A rule matches when its sticker type equals the queried sticker's type and its
                // list contains this gesture.
                if (forbidGestureInfo.getStickerType() == interactStickerStruct.getType()
                        && forbidGestureInfo.getForbidGesture().contains(gesture)) {
                    return true;
                }
            }
        }
        return false;
    }
}
