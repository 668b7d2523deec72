/*
 * Handles a Boolean result for a settings activity. On true it calls
 * PrivacySettingsNavigator.switchOn and syncs the item. On false it calls switchOff and shows a
 * toast on the stored view. $id 0 works on the primary switch unit, params and item, and id 1 on
 * the secondary ones. Each branch writes the returned AdAuthParams back to the activity before any
 * later step reads them, so the activity's params fields are the state carried between calls.
 */
package Y;

import X.AdAuthParams;
import X.ItemSwitchUnit;
import X.PrivacySettingsNavigator;
import X.ToastBuilder6;

import android.view.View;

import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class AObjectS50S0210000_12 implements Function1 {
    public final int $id;

    public Object activity;

    public boolean flag;

    public Object anchorView;

    /**
     * flag is forwarded to switchOn in both bodies, but to switchOff only by the primary one.
     */
    public AObjectS50S0210000_12(I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity, boolean flag, View view, int i) {
        this.$id = i;
        this.activity = i18nSettingManageMyAccountActivity;
        this.flag = flag;
        this.anchorView = view;
    }

    public static final Object onPrimaryResult(AObjectS50S0210000_12 lambda, Object obj) {
        I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity = (I18nSettingManageMyAccountActivity) lambda.activity;
        boolean flag = lambda.flag;
        View view = (View) lambda.anchorView;
        // The if unboxes this value, so obj must be a non-null Boolean.
        Boolean bool = (Boolean) obj;
        String str = I18nSettingManageMyAccountActivity._pnsPageId;
        // getClass() here only makes a null activity fail early with a NullPointerException.
        i18nSettingManageMyAccountActivity.getClass();
        if (bool) {
            PrivacySettingsNavigator privacySettingsNavigator = PrivacySettingsNavigator.INSTANCE;
            ItemSwitchUnit itemSwitchUnit = i18nSettingManageMyAccountActivity.primarySwitchUnit;
            AdAuthParams adAuthParams = i18nSettingManageMyAccountActivity.primaryAuthParams;
            privacySettingsNavigator.getClass();
            AdAuthParams updatedParams = PrivacySettingsNavigator.switchOn(itemSwitchUnit, adAuthParams, flag);
            // Stored first because the next two lines read primaryAuthParams again and must see
            // the updated value.
            i18nSettingManageMyAccountActivity.primaryAuthParams = updatedParams;
            i18nSettingManageMyAccountActivity.primaryItem.setChecked(updatedParams.enabled);
            // Gets the inverse of enabled. With enabled true this passes false, while updateState
            // below receives true.
            i18nSettingManageMyAccountActivity.primarySwitchUnit.onSwitchChanged(Boolean.FALSE, !i18nSettingManageMyAccountActivity.primaryAuthParams.enabled);
            i18nSettingManageMyAccountActivity.primaryItem.updateState(Boolean.FALSE, i18nSettingManageMyAccountActivity.primaryAuthParams.enabled);
        } else {
            PrivacySettingsNavigator privacySettingsNavigator2 = PrivacySettingsNavigator.INSTANCE;
            ItemSwitchUnit itemSwitchUnit2 = i18nSettingManageMyAccountActivity.primarySwitchUnit;
            AdAuthParams adAuthParams2 = i18nSettingManageMyAccountActivity.primaryAuthParams;
            privacySettingsNavigator2.getClass();
            // switchOff gets false, false and the flag here. The secondary body passes false,
            // true, false instead.
            i18nSettingManageMyAccountActivity.primaryAuthParams = PrivacySettingsNavigator.switchOff(itemSwitchUnit2, adAuthParams2, false, false, flag);
            // The toast is anchored on the view given to the constructor and appears only in the
            // false branch.
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(view);
            toastBuilder6.setMessage(R.string.squ);
            toastBuilder6.show();
        }
        return null;
    }

    public static final Object onSecondaryResult(AObjectS50S0210000_12 lambda, Object obj) {
        I18nSettingManageMyAccountActivity i18nSettingManageMyAccountActivity2 = (I18nSettingManageMyAccountActivity) lambda.activity;
        boolean flag2 = lambda.flag;
        View view2 = (View) lambda.anchorView;
        Boolean bool2 = (Boolean) obj;
        String str2 = I18nSettingManageMyAccountActivity._pnsPageId;
        i18nSettingManageMyAccountActivity2.getClass();
        if (bool2) {
            PrivacySettingsNavigator privacySettingsNavigator3 = PrivacySettingsNavigator.INSTANCE;
            ItemSwitchUnit itemSwitchUnit3 = i18nSettingManageMyAccountActivity2.secondarySwitchUnit;
            AdAuthParams adAuthParams3 = i18nSettingManageMyAccountActivity2.secondaryAuthParams;
            privacySettingsNavigator3.getClass();
            AdAuthParams updatedParams2 = PrivacySettingsNavigator.switchOn(itemSwitchUnit3, adAuthParams3, flag2);
            i18nSettingManageMyAccountActivity2.secondaryAuthParams = updatedParams2;
            // Unlike the primary body, only setChecked follows the update. onSwitchChanged and
            // updateState are not called.
            i18nSettingManageMyAccountActivity2.secondaryItem.setChecked(updatedParams2.enabled);
        } else {
            PrivacySettingsNavigator privacySettingsNavigator4 = PrivacySettingsNavigator.INSTANCE;
            ItemSwitchUnit itemSwitchUnit4 = i18nSettingManageMyAccountActivity2.secondarySwitchUnit;
            AdAuthParams adAuthParams4 = i18nSettingManageMyAccountActivity2.secondaryAuthParams;
            privacySettingsNavigator4.getClass();
            // flag2 is not forwarded here; the last argument is a constant false.
            i18nSettingManageMyAccountActivity2.secondaryAuthParams = PrivacySettingsNavigator.switchOff(itemSwitchUnit4, adAuthParams4, false, true, false);
            ToastBuilder6 toastBuilder62 = new ToastBuilder6(view2);
            toastBuilder62.setMessage(R.string.squ);
            toastBuilder62.show();
        }
        // Both bodies return null whichever branch ran.
        return null;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return onPrimaryResult(this, obj);
            case 1:
                return onSecondaryResult(this, obj);
            default:
                return null;
        }
    }
}
