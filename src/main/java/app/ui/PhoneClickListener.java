/*
 * Handles a tap on the phone icon. It records a "phone" action, then shows an action sheet titled
 * from a string resource, with one entry labeled with the header's phone number. Picking the entry
 * runs PhoneDialogAction and cancelling the sheet runs PhoneDialogCancelListener, and both share
 * the same IconHolder.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;

public final class PhoneClickListener extends DebouncedClickListener {
    public final HeaderItem header;
    public final IconHolder presenter;

    public PhoneClickListener(IconHolder iconHolder, HeaderItem headerItem) {
        super(300L);
        this.presenter = iconHolder;
        this.header = headerItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view == null) {
            return;
        }
        IconHolder iconHolder = this.presenter;
        String phoneNumber = this.header.phoneNumber;
        // Tracking happens before the activity lookup, so it is recorded even when no sheet can be
        // shown.
        iconHolder.listener.trackAction("phone");
        HostActivity activity = TuxDialogHelper.resolveActivity(iconHolder.itemView.getContext());
        // Without a resolvable activity or fragment manager, the click ends quietly after
        // tracking.
        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                ActionSheetBuilder actionSheetBuilder = new ActionSheetBuilder();
                actionSheetBuilder.sheet.title = DisplayUtils.getStringResource(R.string.xdo);
                ActionSheetItem actionSheetItem = new TextActionSheetItem();
                actionSheetItem.label = phoneNumber;
                actionSheetItem.setClickHandler(new PhoneDialogAction(iconHolder, phoneNumber));
                actionSheetBuilder.addSecondarySection(Collections.singletonList(actionSheetItem));
                PhoneDialogCancelListener phoneDialogCancelListener = new PhoneDialogCancelListener(iconHolder);
                actionSheetBuilder.sheet.cancelListener = phoneDialogCancelListener;
                actionSheetBuilder.build().show(supportFragmentManager, "phone");
            }
        }
    }
}
