/*
 * After a successful pin, sets isPinned on the dialog's current post, shows a toast with a tick
 * icon and a fixed message, then dismisses the dialog. The flag is written on the SpacePost object
 * the detail state holds, so anything sharing that object sees the change.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;
import X._18rC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same as PinPostOnSuccess but the toast text does not depend on the state.
 */
public final class PgcPinOnSuccess extends _0mlQ implements Function0 {

    public final DetailSettingDialogFragment fragment;

    public PgcPinOnSuccess(DetailSettingDialogFragment dialogFragment) {
        super(0);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        PgcPostDetailState detailState = fragment.detailState;
        // A null state or post skips only the flag update; the toast and dismissal still run.
        if (detailState != null) {
            SpacePost post = detailState.post;
            if (post != null) {
                post.isPinned = true;
            }
        }

        // getActivity is null once the fragment is detached; then only the toast is skipped.
        _18rC activity = fragment.getActivity();
        if (activity != null) {
            ToastBuilder6 tb = new ToastBuilder6(activity);
            tb.setMessage(DisplayUtils3.getStringResource(
                    com.ss.android.ugc.tiktok.lite.R.string.prg));
            tb.setIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_fill_small);
            tb.setStyle(com.ss.android.ugc.tiktok.lite.R.attr.ems);
            tb.show();
        }

        // Runs last and allows state loss, so dismissal still goes through after the host has
        // saved its state.
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
