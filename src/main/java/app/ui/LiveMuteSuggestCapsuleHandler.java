/*
 * Handles a capsule that suggests a mute rule. If the message carries a mute rule prompt and a
 * host activity can be unwrapped, it opens the sheet fragment class supplied by the admin setting
 * service, passing the prompt text and user count in a bundle. The prompt handler always returns
 * false. Tracking params get the current user id and a fixed type, and showing does nothing.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.adminsetting.IAdminSettingService;
import com.bytedance.android.livesdk.model.message.CapsuleBizParams;
import com.bytedance.android.livesdk.model.message.CapsuleBizParamsCommentMuteRulePrompt;
import com.bytedance.android.livesdk.model.message.CapsuleMessage;
import com.bytedance.android.livesdk.userservice.UserService;

import java.util.Map;

public final class LiveMuteSuggestCapsuleHandler extends BaseMessageHandler {

    @Override
    public final boolean handleMuteRulePrompt(CapsuleMessagePresenter capsuleMessagePresenter) {
        CapsuleBizParams capsuleBizParams = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;
        // Nothing opens when the biz params or the prompt are missing.
        if ((capsuleBizParams != null ? capsuleBizParams.commentMuteRulePrompt : null) != null) {
            HostActivity unwrapContext = LiveUtilsKt.unwrapContext(capsuleMessagePresenter.getMessageContext().context);
            if (unwrapContext != null) {
                FragmentManager supportFragmentManager = unwrapContext.getSupportFragmentManager();
                Bundle bundle = new Bundle();
                // Biz params are read again for each field. A null prompt text becomes an empty
                // string.
                CapsuleBizParams capsuleBizParams2 = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;
                String str = "";
                CapsuleBizParamsCommentMuteRulePrompt prompt = capsuleBizParams2 != null ? capsuleBizParams2.commentMuteRulePrompt : null;
                if (prompt != null) {

                    String commentMuteRulePrompt = prompt.content;
                    if (commentMuteRulePrompt != null) {
                        str = commentMuteRulePrompt;
                    }
                }
                ViewUtils5.putString("content", str, bundle);
                CapsuleBizParams capsuleBizParams3 = ((CapsuleMessage) capsuleMessagePresenter.message).bizParams;

                // A missing prompt leaves the user count at 0.
                long userCnt = 0L;
                CapsuleBizParamsCommentMuteRulePrompt prompt1 = capsuleBizParams3 != null ? capsuleBizParams3.commentMuteRulePrompt : null;
                if (prompt1 != null) {
                    userCnt = prompt1.userCnt;
                }

                bundle.putLong("userCnt", userCnt);
                // The sheet class is looked up from the admin setting service at call time and
                // shown under the tag live_mute_suggest_dialog.
                FragmentNavigator3.showDialogFragment(supportFragmentManager, ServiceLocator26.getService(IAdminSettingService.class).getSheetFragmentClass(), "live_mute_suggest_dialog", null, bundle);
            }
        }
        // Returns false whether or not a sheet was shown.
        return false;
    }

    @Override
    public final void onShown(CapsuleMessagePresenter capsuleMessagePresenter) {
    }

    @Override
    public final void addTrackingParams(CapsuleMessagePresenter capsuleMessagePresenter, Map<String, String> map) {
        UserService service = UserService.getInstance();
        // The user id is stored as a decimal string. Map.put overwrites any earlier user_id or
        // type entry.
        map.put("user_id", String.valueOf(service.user().getCurrentUserId()));
        map.put("type", "autosuggest_mute_rule");
    }
}
