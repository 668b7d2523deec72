/*
 * Radio-option row for the following list visibility setting. It adds a fallback description for
 * option 2. It reports mention enter and exit events with the tag "following" from its start and
 * resume hooks. When the setting switches, it sends a tracking event whose target status depends
 * on whether the account is private.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.network.model.BaseResponse;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.a0;

public final class FollowingListSetting extends PrivacyRadioOption {
    public FollowingListSetting(BuildContext2 buildContext, LocationSheetArgs params) {
        super(buildContext, params);
    }

    @Override
    public final CharSequence decorateDesc(Context context, CharSequence charSequence) {
        CharSequence decorateDesc = super.decorateDesc(context, charSequence);
        // The base text is kept when it is non-null and the a0.LJJJ check is false. Otherwise the
        // fallback below applies.
        if (decorateDesc != null && !a0.LJJJ(decorateDesc)) {
            return decorateDesc;
        }
        Integer selectedOption = getSelectedOption();
        // Only selected option 2 gets the a8d string. Any other or null selection yields "", so
        // the row then shows no description.
        return (selectedOption != null && selectedOption.intValue() == 2) ? context.getString(R.string.a8d) : "";
    }

    @Override
    public final void onStart() {
        super.onStart();
        MentionReporter mentionReporter = MentionReporter.INSTANCE;
        mentionReporter.getClass();
        // The second argument is always null here, and the tag "following" matches the exit report
        // sent from onResume.
        MentionReporter.reportMentionEnter("following", null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        MentionReporter mentionReporter = MentionReporter.INSTANCE;
        mentionReporter.getClass();
        MentionReporter.reportMentionExit("following");
    }

    @Override
    public final void logSettingSwitch(int i, int i2, BaseResponse baseResponse) {
        String str;
        // Only the new value i2 is used; i and the response are ignored. For example, i2 = 1 on a
        // private account gives "followers", and i2 = 0 gives "me".
        if (i2 == 1) {
            str = PrivacySettingSheetLauncher.isPrivateAccount() ? "followers" : "everyone";
        } else {
            str = "me";
        }
        // The account's private state is read again here for is_private, separately from the read
        // that chose "followers".
        PaasEventTrackProxy.INSTANCE.onEventV3("switch_following_list_setting", new EventParams21().putString("enter_from", "privacy_setting").putString("to_status", str).putInt(PrivacySettingSheetLauncher.isPrivateAccount() ? 1 : 0, "is_private").map);
    }
}
