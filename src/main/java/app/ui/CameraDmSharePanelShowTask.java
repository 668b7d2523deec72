/*
 * Runs when the edit-share contact panel is shown. It logs camera_dm_share_panel_show with the
 * current user's friend count and the number of selected contacts. Then, if dynamic panel height
 * is on and the fragment has low friends, it sizes the fragment's content view to that contact
 * count. It writes listHeight on the shared fragment as it goes.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.fragment.EditShareSelectFragment;
import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CameraDmSharePanelShowTask extends Lambda implements Function2 {
    public final EditShareSelectFragment fragment;
    public final String enterFrom;
    public final String enterMethod;

    public CameraDmSharePanelShowTask(EditShareSelectFragment $outer, String $enterFrom, String $enterMethod) {
        super(2);
        this.fragment = $outer;
        this.enterFrom = $enterFrom;
        this.enterMethod = $enterMethod;
    }

    @Override
    public final Object invoke(Object z, Object z2) {
        int mufCount;
        int possibleSendUserCount;

        ServiceLocator locator = ServiceLocator.INSTANCE;
        User currentUser = ((IAccountUserService) locator.getAccountService()).getCurrentUser();
        // With no current user, muf_cnt is logged as 0.
        mufCount = currentUser != null ? currentUser.getFriendCount() : 0;
        // The selected-contact count feeds both the logged possible_send_user_cnt and the height
        // computed below.
        possibleSendUserCount = ((EditShareState) this.fragment.getContactSelectVM().getState()).selectedContacts.size();
        String scenario = this.fragment.getContactSelectVM().scenario;
        locator.getAnalyticsHost();

        ImmutableMapBuilder map = new ImmutableMapBuilder<>();
        map.put("enter_from", this.enterFrom);
        map.put("enter_method", this.enterMethod);
        map.put("muf_cnt", String.valueOf(mufCount));
        map.put("possible_send_user_cnt", String.valueOf(possibleSendUserCount));
        // A null scenario leaves the key out of the event instead of logging an empty value.
        if (scenario != null) {
            map.put("scenario", scenario);
        }
        EventLogger.logEvent("camera_dm_share_panel_show", map.build());

        if (ShareStudioPanelConfig.isDynamicPanelHeightEnabled()) {
            if (fragment.hasLowFriends) {
                // Base height plus one row per contact, with extra padding when the list is not empty
                fragment.listHeight = DimensionUtils.toPx(DpConverter.toDp((possibleSendUserCount > 0 ? 12 : 0) + 224 + possibleSendUserCount * 56));
                // Example: 3 contacts give 12 + 224 + 3 * 56 = 404 dp. If both offsets are set, 30
                // and then 70 are added, and each part passes through DpConverter.toDp and
                // DimensionUtils.toPx before it is summed.
                if (fragment.hasExtraTopOffset) {
                    Integer num2 = fragment.listHeight;
                    if (num2 != null) {
                        fragment.listHeight = num2.intValue() + DimensionUtils.toPx(DpConverter.toDp(30));
                    }
                }
                if (fragment.hasExtraBottomOffset) {
                    Integer num3 = fragment.listHeight;
                    if (num3 != null) {
                        fragment.listHeight = num3.intValue() + DimensionUtils.toPx(DpConverter.toDp(70));
                    }
                }

                View view = fragment.contentView;
                // Without a content view or layout params, the height stays only in listHeight and
                // nothing is resized.
                if (view != null) {

                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.height = fragment.listHeight;
                    }

                }
            }
        }
        return Unit.INSTANCE;
    }
}
