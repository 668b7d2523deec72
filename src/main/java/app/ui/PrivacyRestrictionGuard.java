/*
 * A disclosure row whose look depends on the restriction items returned by ChatSettingsStore. When
 * any item is reported restricted, the title becomes link text tagged message and the decorated
 * description becomes a fixed string resource. In that case the plain description is also empty,
 * the switch is hidden and link clicks do nothing. The checked and enabled states are derived from
 * all items, not from the value passed in. The store is read again on every call, so each method
 * reflects the current list.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class PrivacyRestrictionGuard extends DisclosureSection {
    public PrivacyRestrictionGuard(PageParams pageParams, PrivacyLabelItem privacyLabelItem) {
        super(pageParams, privacyLabelItem);
    }

    /**
     * True if at least one item is restricted; after a match the remaining items are still
     * iterated but cannot change the result. An empty list gives false, and a store result that is
     * not an ArrayList makes the cast throw.
     */
    public static boolean isRestricted() {
        ChatSettingsStore.INSTANCE.getClass();
        Iterator it = ((ArrayList) ChatSettingsStore.getRestrictedItems()).iterator();
        boolean z = false;
        while (it.hasNext()) {
            PrivacySettingsRestrictionItem privacySettingsRestrictionItem = (PrivacySettingsRestrictionItem) it.next();
            if (!z) {
                DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
                dMSettingLinkTextHelper.getClass();
                if (!DMSettingLinkTextHelper.isRestrictedItem(privacySettingsRestrictionItem)) {
                    continue;
                }
            }
            z = true;
        }
        return z;
    }

    /**
     * Ignores z and returns true when any item maps to a checked state, so an empty list gives
     * false. adjustEnabled below does the same with the enabled flag.
     */
    @Override
    public final boolean adjustChecked(boolean z) {
        ChatSettingsStore.INSTANCE.getClass();
        Iterator it = ((ArrayList) ChatSettingsStore.getRestrictedItems()).iterator();
        boolean z2 = false;
        while (it.hasNext()) {
            PrivacySettingsRestrictionItem privacySettingsRestrictionItem = (PrivacySettingsRestrictionItem) it.next();
            if (!z2 && !PermissionStateMapper.mapState(privacySettingsRestrictionItem).checked) {
                z2 = false;
            } else {
                z2 = true;
            }
        }
        return z2;
    }

    @Override
    public final boolean adjustEnabled(boolean z) {
        ChatSettingsStore.INSTANCE.getClass();
        Iterator it = ((ArrayList) ChatSettingsStore.getRestrictedItems()).iterator();
        boolean z2 = false;
        while (it.hasNext()) {
            PrivacySettingsRestrictionItem privacySettingsRestrictionItem = (PrivacySettingsRestrictionItem) it.next();
            if (!z2 && !PermissionStateMapper.mapState(privacySettingsRestrictionItem).enabled) {
                z2 = false;
            } else {
                z2 = true;
            }
        }
        return z2;
    }

    @Override
    public final CharSequence decorateDesc(Context context, CharSequence charSequence) {
        if (!isRestricted()) {
            return charSequence;
        }
        return context.getString(R.string.mao);
    }

    @Override
    public final CharSequence decorateTitle(Context context, CharSequence charSequence) {
        if (!isRestricted()) {
            return charSequence;
        }
        DMSettingLinkTextHelper dMSettingLinkTextHelper = DMSettingLinkTextHelper.INSTANCE;
        dMSettingLinkTextHelper.getClass();
        return DMSettingLinkTextHelper.buildLinkText(context, R.string.man, "message");
    }

    @Override
    public final String getDescription() {
        if (!isRestricted()) {
            return super.getDescription();
        }
        return "";
    }

    @Override
    public final boolean isSwitchVisible() {
        if (!isRestricted()) {
            return true;
        }
        return false;
    }

    @Override
    public final void onLinkClick(int i, View view) {
        if (isRestricted()) {
            return;
        }
        // The incoming index is replaced by 0 before the base class handles the click.
        super.onLinkClick(0, view);
    }
}
