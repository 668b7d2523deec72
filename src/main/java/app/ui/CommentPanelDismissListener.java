/*
 * Runs when the comment long-press dialog closes. It first applies a theme to the host activity if
 * PhotoModeDarkMode calls for it. It then cancels the fragment's delete helper, if one is set, and
 * finally logs a dismiss event with the fragment's event extras and share package holder.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import org.json.JSONObject;

public final class CommentPanelDismissListener implements DialogInterface.OnDismissListener {
    public final CommentLongPressFragment fragment;
    public final HostActivity activity;

    public CommentPanelDismissListener(CommentLongPressFragment fragment, HostActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        boolean darkModeEnabled = PhotoModeDarkMode.enabled;

        CommentLongPressFragment frag = fragment;
        HostActivity act = activity;

        String pageId = frag.pageId;


        // The decision is made per activity and per page id of the fragment; the theme is changed
        // only when it returns true.
        if (PhotoModeDarkMode.shouldUseDarkMode(act, pageId, true)) {
            act.setTheme(R.style.x2);
        }

        CommentMenuActions deleteHelper = frag.deleteHelper;
        // The helper is optional, so a null field simply skips the cancel step.
        if (deleteHelper != null) {
            deleteHelper.onCancel();
        }

        ArrayList<JSONObject> pending = AnalyticsLogger3.pendingEvents;
        CommentLongPressFragment ref = this.fragment;
        // Logging runs last and happens whether or not the theme or cancel steps ran.
        AnalyticsLogger3.logDismiss(ref.eventExtra, ref.sharePackageHolder);
    }
}
