/*
 * Disclosure row for the activity status privacy setting, keyed by "activity_status_v2"
 * throughout. Its checked state comes from the restriction repository through
 * RestrictionStateMapper. Its description label comes from the cached user settings. A link tap
 * opens the matching permission page through the router. The base class calls these overrides, so
 * each one reads current state afresh and stores nothing itself.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;

public final class ActivityStatusItem extends DisclosureSection {
    public ActivityStatusItem(BuildContext2 buildContext, PrivacyLabelItem privacyLabelItem) {
        super(buildContext, privacyLabelItem);
    }

    @Override
    public final boolean adjustChecked(boolean z) {
        // The passed flag is ignored, and restriction 0 for this key decides the state. The
        // discarded getClass result only makes a null API from the locator throw a
        // NullPointerException.
        PrivacyServiceLocator.getUserApi().getClass();
        return RestrictionStateMapper.map(PrivacySettingsRepository.getRestriction(0, "activity_status_v2")).checked;
    }

    @Override
    public final CharSequence resolveDesc(Context context, CharSequence charSequence) {
        // TextUtils.isEmpty is true for both null and "", so either case falls back to the default
        // string resource.
        return TextUtils.isEmpty(charSequence) ? context.getString(R.string.c3t) : charSequence;
    }

    @Override
    public final String getDescription() {
        PrivacySettingsCache restrictionRepository = PrivacyServiceLocator.getRestrictionRepository();
        restrictionRepository.getClass();
        PrivacyUserSettingsV2 settings = PrivacySettingsCache.getSettings();
        if (settings != null) {
            // Codes 1, 4 and 5 each pick their own string resource. Any other code, a missing
            // value or missing settings gives "", so code 3 shows no label here.
            Integer value = settings.getSetting("activity_status_v2");
            if (value != null) {
                if (value.intValue() == 1) {
                    return AppContextHolder.INSTANCE.getString(R.string.dxy);
                }
                if (value.intValue() == 4) {
                    return AppContextHolder.INSTANCE.getString(R.string.dxu);
                }
                if (value.intValue() == 5) {
                    return AppContextHolder.INSTANCE.getString(R.string.dxw);
                }
                return "";
            }
            return "";
        }
        return "";
    }

    @Override
    public final void onLinkClick(int i, View view) {
        // Ignores the index and opens the permission sub-page with the view's context, so the view
        // must already be attached to a context.
        SmartRouter.buildRoute(view.getContext(), "aweme://privacy/setting/page?page_tag=activity_status_v2_permission").open();
    }
}
