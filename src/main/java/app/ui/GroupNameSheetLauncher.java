/*
 * Opens a bottom sheet for renaming a group conversation. It finds the host activity from the
 * context and builds an EditGroupNameFragment whose arguments carry the conversation id, the panel
 * UI type, the entry source "chat" and the enter method. When a calling fragment is given, it
 * tells that fragment's panel not to auto switch. It then sets up a sheet that cannot be hidden
 * and shows it. If no host activity or fragment manager is found, nothing is shown.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.changename.fragment.EditGroupNameFragment;
import com.ss.android.ugc.aweme.im.ability.SuppressPanelAutoSwitchAbility;

public final class GroupNameSheetLauncher {
    public static void showChangeGroupNameSheet(Context context, Fragment fragment, String conversationId, String enterMethod) {
        HostActivity activity = TuxDialogHelper.findHostActivity(context);
        if (activity != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (fragmentManager != null) {
                Fragment contentFragment = new EditGroupNameFragment();
                Bundle bundle = new Bundle();
                ViewUtils5.putArgument("key_conversation_id", conversationId, bundle);
                ViewUtils5.putArgument("key_ui_type", UiType.PANEL.getValue(), bundle);
                ViewUtils5.putArgument("enter_from", "chat", bundle);
                ViewUtils5.putArgument("enter_method", enterMethod, bundle);
                contentFragment.setArguments(bundle);
                // A null fragment skips the suppression step, but it is still passed to the
                // dismiss listener below.
                if (fragment != null) {
                    // The ability is looked up in the calling fragment's scope; if that scope does
                    // not provide one, nothing is changed.
                    SuppressPanelAutoSwitchAbility suppressPanelAutoSwitchAbility = AbilityRegistry.getAbility(AbilityScope.of(fragment, null), SuppressPanelAutoSwitchAbility.class, null);
                    if (suppressPanelAutoSwitchAbility != null) {
                        suppressPanelAutoSwitchAbility.setSuppressAutoSwitch(true);
                    }
                }
                SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
                // The sheet displays the argument-filled fragment built above as its content.
                sheetConfig.sheet.contentFragment = contentFragment;
                sheetConfig.setCornerRadius(53);
                TuxSheet tuxSheet = sheetConfig.sheet;
                tuxSheet.useAltSheetLayout = false;
                sheetConfig.setState(1);
                TuxSheet tuxSheet2 = sheetConfig.sheet;
                tuxSheet2.hideable = false;
                // The dismiss listener receives the same calling fragment whose auto-switch
                // setting was changed above.
                tuxSheet2.dismissListener = new MultiDismissListener(fragment, 1);
                // The tag lets the fragment manager find this sheet again by name.
                tuxSheet2.show(fragmentManager, "ChangeGroupNameFragment");
            }
        }
    }
}
