package app.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.df.GroupNotifyContainerFragment;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Navigator implementation that opens the group notify screen
 * in a bottom-sheet dialog.
 */
public final class GroupNotifySheetShower implements GroupChatNavigator {

    /**
     * Navigate to the group notify screen.
     */
    @Override
    public final void open(Context context, String conversationId, String enterFrom) {
        // Without a resolvable host activity nothing is shown.
        HostActivity activity = TuxDialogHelper.resolveActivity(context);
        if (activity == null)
            return;

        // The duplicate check and show() both use "GroupNotifyFragment". The two must stay equal,
        // or a second tap opens a second sheet.
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Skip if the sheet is already shown
        if (fragmentManager.findFragmentByTag("GroupNotifyFragment") != null)
            return;

        // Build fragment with conversation parameters
        GroupNotifyContainerFragment notifyFragment = new GroupNotifyContainerFragment();

        Bundle args = new Bundle();
        ViewUtils5.putString("convId", conversationId, args);
        ViewUtils5.putString("enterFrom", enterFrom, args);

        IGroupStateService GroupStateService = ServiceRegistry5.getGroupStateService();
        // The group state is resolved when the sheet opens and passed to the fragment under
        // "fromState". It is not read again later.
        Object resolvedState = GroupStateService.resolveState(conversationId);
        ViewUtils5.putExtra(args, "fromState", resolvedState);

        // Arguments are set before the fragment is attached to the sheet.
        notifyFragment.setArguments(args);

        // Build sheet config
        SheetConfig7 sheetConfig = new SheetConfig7(false, 0);
        sheetConfig.setState(1);

        TuxSheet sheet = sheetConfig.sheet;
        sheet.useAltSheetLayout = false;
        sheet.hideable = true;

        // Resolve themed background color
        Integer bgColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0o, context);
        sheet.backgroundColor = bgColor;

        // The same fragment instance is also handed to the dismiss tracker, together with the
        // conversation ID.
        sheet.contentFragment = notifyFragment;

        // Set dismiss callback
        sheet.dismissTracker = new DismissTracker(notifyFragment, conversationId, 0);

        // Show sheet
        sheet.show(fragmentManager, "GroupNotifyFragment");
    }
}
