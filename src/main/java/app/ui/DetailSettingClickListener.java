/*
 * On click, builds and shows a confirmation dialog for the detail-setting fragment, with title,
 * message and button labels from string resources. The negative button runs the shared
 * DetailSettingDismissAction, which only closes the dialog, while the positive button runs a
 * PgcPostDeleteAction bound to this listener's fragment. The dialog is built cancelable, including
 * by a touch outside it.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class DetailSettingClickListener implements View.OnClickListener {
    public final DetailSettingDialogFragment fragment;

    public DetailSettingClickListener(DetailSettingDialogFragment detailSettingDialogFragment) {
        this.fragment = detailSettingDialogFragment;
    }

    @Override
    public void onClick(View view) {
        DetailSettingDialogFragment detailSettingDialogFragment = this.fragment;
        // Context is read from the fragment at click time rather than captured at construction, so
        // the dialog uses the fragment's current host.
        Context context = detailSettingDialogFragment.getContext();
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context);
        alertDialogBuilder.title = DisplayUtils.getStringResource(R.string.prd);
        alertDialogBuilder.setMessage(DisplayUtils.getStringResource(R.string.prc));
        alertDialogBuilder.setNegativeButton(DisplayUtils.getStringResource(R.string.pra),
                DetailSettingDismissAction.INSTANCE);
        alertDialogBuilder.setPositiveButton(DisplayUtils.getStringResource(R.string.prb),
                new PgcPostDeleteAction(fragment));
        alertDialogBuilder.cancelable = true;
        alertDialogBuilder.canceledOnTouchOutside = true;
        LiveDialog builder = alertDialogBuilder.build();
        ViewUtils.showDialog(builder);
    }
}
