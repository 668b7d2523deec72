/*
 * Success path for a pin sent by PinClickListener2. It sets isPinned on the detail state's post,
 * shows a tick-icon toast whose text depends on that state, and dismisses the dialog. The single
 * detailState read at the start drives both the flag write and the choice of message.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;
import X._18rC;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Handles a successful pin:
 * - marks the post as pinned
 * - shows a toast
 * - dismisses the fragment
 */
public final class PinPostOnSuccess extends _0mlQ implements Function0 {

    public final DetailSettingDialogFragment fragment;

    public PinPostOnSuccess(DetailSettingDialogFragment dialogFragment) {
        super(0);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        PostDetailState detailState = fragment.detailState;
        if (detailState != null) {
            SpacePost post = detailState.post;
            if (post != null) {
                // The write mutates the SpacePost held by the detail state, so other holders of
                // the same object see it pinned.
                post.isPinned = true;
            }
        }

        _18rC activity = fragment.getActivity();
        // A null activity, as for a detached fragment, skips only the toast; dismissal still
        // follows.
        if (activity != null) {
            ToastBuilder6 tb = new ToastBuilder6(activity);
            int messageResId;
            // If the state is null or isBackHidden is false, the toast uses R.string.prg. Only a
            // non-null state with isBackHidden true selects R.string.xp1: for example, state
            // present with isBackHidden true gives xp1, and a null state gives prg.
            if (detailState == null || !detailState.isBackHidden) {
                messageResId = com.ss.android.ugc.tiktok.lite.R.string.prg;
            } else {
                messageResId = com.ss.android.ugc.tiktok.lite.R.string.xp1;
            }
            tb.setMessage(DisplayUtils3.getStringResource(messageResId));
            tb.setIcon(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_fill_small);
            tb.setStyle(com.ss.android.ugc.tiktok.lite.R.attr.ems);
            tb.show();
        }

        // Last step, allowing state loss so the dialog closes even after the host has saved its
        // state.
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
