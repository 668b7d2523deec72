/*
 * A disclosure row for mention permission that switches to a restricted form when
 * DMSettingLinkTextHelper reports the current restriction item as restricted. In that form the
 * title becomes link text tagged mentions and the decorated description becomes a fixed string
 * resource. The plain description is empty and the switch is hidden. Otherwise the row defers to
 * the base class, and a link click opens the mention permission settings page. The restriction
 * item is fetched again on every call, so the row follows changes without caching anything.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

public final class MentionPrivacyGuard extends DisclosureSection {
    public MentionPrivacyGuard(PageParams pageParams, PrivacyLabelItem privacyLabelItem) {
        super(pageParams, privacyLabelItem);
    }

    @Override
    public final CharSequence decorateDesc(Context context, CharSequence charSequence) {
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        PrivacySettingsRestrictionItem restrictionItem = getRestrictionItem();
        dMSettingLinkTextHelper.getClass();
        if (!DMSettingLinkTextHelper.isRestrictedItem(restrictionItem)) {
            return charSequence;
        }
        return context.getString(R.string.maq);
    }

    @Override
    public final CharSequence decorateTitle(Context context, CharSequence charSequence) {
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        PrivacySettingsRestrictionItem restrictionItem = getRestrictionItem();
        dMSettingLinkTextHelper.getClass();
        if (!DMSettingLinkTextHelper.isRestrictedItem(restrictionItem)) {
            return charSequence;
        }
        // The mentions tag is passed together with the title resource to build the clickable text.
        return DMSettingLinkTextHelper.buildLinkText(context, R.string.map, "mentions");
    }

    @Override
    public final String getDescription() {
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        PrivacySettingsRestrictionItem restrictionItem = getRestrictionItem();
        dMSettingLinkTextHelper.getClass();
        if (!DMSettingLinkTextHelper.isRestrictedItem(restrictionItem)) {
            return super.getDescription();
        }
        return "";
    }

    @Override
    public final boolean isSwitchVisible() {
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        PrivacySettingsRestrictionItem restrictionItem = getRestrictionItem();
        dMSettingLinkTextHelper.getClass();
        if (!DMSettingLinkTextHelper.isRestrictedItem(restrictionItem)) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing while restricted; the index argument is not used in either case.
     */
    @Override
    public final void onLinkClick(int i, View view) {
        String str;
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        PrivacySettingsRestrictionItem restrictionItem = getRestrictionItem();
        dMSettingLinkTextHelper.getClass();
        if (DMSettingLinkTextHelper.isRestrictedItem(restrictionItem)) {
            return;
        }
        // With the full-page setting on, the route carries only the target. With it off,
        // page_type=sheet is appended to the same target.
        if (HalfSheetExperiment.isFullPageSheetEnabled()) {
            str = "aweme://privacy/setting/page?target=mention_permission";
        } else {
            str = "aweme://privacy/setting/page?target=mention_permission&page_type=sheet";
        }
        SmartRouter.buildRoute(view.getContext(), str).open();
    }
}
