/*
 * Routes a click to one of eleven behaviours, chosen by $id, each acting on the single target in
 * this$0 with the stored position. Case 1 separates a click on the timer pendant's own position,
 * which hides the bubble, logs the click and handles the pendant, from any other click, which is
 * treated as a bubble click. Cases 6–10 each report the option position to the audience footer's
 * view model. Cases 8–10 first write the subscribe-only privacy flag, provided the whole
 * edit-model chain exists.
 */
package Y;

import app.ui.ActionLogger4;
import app.ui.AigcMediaAdapter;
import app.ui.BubbleManager2;
import app.ui.PendantData;
import app.ui.RechargeListAdapter;
import app.ui.ResourcePagerScene;
import app.ui.SubtitleAdapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.touchpoint.api.model.Bubble;
import com.bytedance.touchpoint.api.model.TimerPendant;
import com.bytedance.touchpoint.core.pendant.base.BaseTimerPendantManager;
import com.bytedance.touchpoint.core.pendant.feed.FeedTimerPendantManger;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.PrivacySettingModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.story.audiencefooter.view.AudienceFooterBottomSheetOption;

import java.util.Map;

public class ACListenerS60S0101000_30 implements View.OnClickListener {
    public final int $id;
    public int position;
    public Object this$0;

    /**
     * Arguments come in the order position, target, branch id.
     */
    public ACListenerS60S0101000_30(int i, Object obj, int i2) {
        this.$id = i2;
        this.position = i;
        this.this$0 = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.$id) {
            case 0:
                RechargeListAdapter rechargeListAdapter = (RechargeListAdapter) this.this$0;
                // Reports the position together with the recharge state's extra data.
                rechargeListAdapter.listener.onItemClick(this.position, rechargeListAdapter.rechargeState.extra);
                return;
            case 1:
                // Only a click whose position equals the pendant's position counts as a pendant
                // click; any other click goes to the current bubble, if there is one.
                if (this.position == ((FeedTimerPendantManger) this.this$0).getPendantPosition()) {
                    TimerPendant pendant = ((FeedTimerPendantManger) this.this$0).pendant;
                    // A missing pendant or key gives an empty key, and a missing login-gate value
                    // gives false, so handlePendantClick always receives a non-null key and flag.
                    String str = "";
                    String pendantKey;
                    if (pendant == null || (pendantKey = pendant.pendantKey) == null) {
                        pendantKey = "";
                    }
                    Boolean needLoginGate;
                    boolean needLogin;
                    if (pendant != null && (needLoginGate = pendant.needLoginGate) != null) {
                        needLogin = needLoginGate;
                    } else {
                        needLogin = false;
                    }
                    // When no pendant exists, the extra map and the pendant id both stay null.
                    PendantData pendantData = ((FeedTimerPendantManger) this.this$0).pendant;
                    Integer num = null;
                    Map<String, String> map;
                    if (pendantData != null) {
                        map = pendantData.extra;
                        num = pendantData.pendantId;
                    } else {
                        map = null;
                    }
                    Bubble bubble = ((FeedTimerPendantManger) this.this$0).bubble;
                    // The bubble is hidden and its state reset to 0 before the click is logged and
                    // handled.
                    BubbleManager2.setBubbleVisible(bubble, false);
                    BubbleManager2.setBubbleState(((FeedTimerPendantManger) this.this$0).bubble, 0);
                    ActionLogger4 actionLogger = ActionLogger4.INSTANCE;
                    FeedTimerPendantManger manager = (FeedTimerPendantManger) this.this$0;
                    PendantData pendantData2 = manager.pendant;
                    // Logging uses id 0 when there is no pendant, and an empty string when there
                    // is no task key.
                    int id = pendantData2 != null ? pendantData2.pendantId : 0;
                    String taskKey = manager.getTaskKey();
                    if (taskKey != null) {
                        str = taskKey;
                    }
                    BaseTimerPendantManager baseManager = (FeedTimerPendantManger) this.this$0;
                    ActionLogger4.logPendantClick$default(actionLogger, id, str, baseManager.source, baseManager.getScene(), ((FeedTimerPendantManger) this.this$0).getStatus(), null, null, 192);
                    ((FeedTimerPendantManger) this.this$0).handlePendantClick(num, pendantKey, needLogin, map);
                    return;
                }
                BaseTimerPendantManager pendantManager = (FeedTimerPendantManger) this.this$0;
                Bubble currentBubble = pendantManager.bubble;
                if (currentBubble != null) {
                    pendantManager.onBubbleClick(currentBubble);
                    return;
                }
                return;
            case 2:
                ((SubtitleAdapter) this.this$0).listener.onTextClick(this.position);
                return;
            case 3:
                ((AigcMediaAdapter) this.this$0).selectItem(this.position, true);
                return;
            case 4:
                ((ViewPager) this.this$0).setCurrentItem(this.position);
                return;
            case 5:
                ViewPager viewPager = ((ResourcePagerScene) this.this$0).viewPager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(this.position, true);
                    return;
                }
                return;
            case 6:
                ((AudienceFooterBottomSheetOption) this.this$0).getViewModel().onOptionSelected(this.position);
                return;
            case 7:
                ((AudienceFooterBottomSheetOption) this.this$0).getViewModel().onOptionSelected(this.position);
                return;
            case 8:
                AudienceFooterBottomSheetOption audienceFooterBottomSheetOption = (AudienceFooterBottomSheetOption) this.this$0;
                // The flag is written only if the edit model, creative model and privacy model all
                // exist; the option is reported even when the chain is broken. Cases 8 and 9 clear
                // the flag.
                VideoPublishEditModel editModel = audienceFooterBottomSheetOption.editModel;
                if (editModel != null) {
                    CreativeModel creativeModel = editModel.creativeModel;
                    if (creativeModel != null) {
                        PrivacySettingModel privacySettingModel = creativeModel.privacySettingModel;
                        if (privacySettingModel != null) {
                            privacySettingModel.isSubscribeOnly = false;
                        }
                    }
                }
                audienceFooterBottomSheetOption.getViewModel().onOptionSelected(this.position);
                return;
            case 9:
                AudienceFooterBottomSheetOption audienceFooterBottomSheetOption2 = (AudienceFooterBottomSheetOption) this.this$0;
                VideoPublishEditModel editModel2 = audienceFooterBottomSheetOption2.editModel;
                if (editModel2 != null) {
                    CreativeModel creativeModel2 = editModel2.creativeModel;
                    if (creativeModel2 != null) {
                        PrivacySettingModel privacySettingModel2 = creativeModel2.privacySettingModel;
                        if (privacySettingModel2 != null) {
                            privacySettingModel2.isSubscribeOnly = false;
                        }
                    }
                }
                audienceFooterBottomSheetOption2.getViewModel().onOptionSelected(this.position);
                return;
            case 10:
                AudienceFooterBottomSheetOption audienceFooterBottomSheetOption3 = (AudienceFooterBottomSheetOption) this.this$0;
                VideoPublishEditModel editModel3 = audienceFooterBottomSheetOption3.editModel;
                if (editModel3 != null) {
                    CreativeModel creativeModel3 = editModel3.creativeModel;
                    if (creativeModel3 != null) {
                        PrivacySettingModel privacySettingModel3 = creativeModel3.privacySettingModel;
                        if (privacySettingModel3 != null) {
                            // Case 10 sets the flag before reporting the option.
                            privacySettingModel3.isSubscribeOnly = true;
                        }
                    }
                }
                audienceFooterBottomSheetOption3.getViewModel().onOptionSelected(this.position);
                return;
            default:
                return;
        }
    }
}
