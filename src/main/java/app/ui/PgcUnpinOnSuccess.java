/*
 * After a successful unpin, shows a fixed-message toast, clears isPinned on the detail state's
 * post and dismisses the dialog. The toast goes first, through ToastUtils, with no activity check,
 * unlike the pin path.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.DetailSettingDialogFragment;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same as UnpinOnSuccess but always shows R.string.prf toast.
 */
public final class PgcUnpinOnSuccess extends _0mlQ implements Function0 {

    public final DetailSettingDialogFragment fragment;

    public PgcUnpinOnSuccess(DetailSettingDialogFragment dialogFragment) {
        super(0);
        this.fragment = dialogFragment;
    }

    @Override
    public final Object invoke() {
        ToastUtils.showMessage(DisplayUtils3.getStringResource(
                com.ss.android.ugc.tiktok.lite.R.string.prf));

        PgcPostDetailState detailState = fragment.detailState;
        // A null state or post skips only the flag update; dismissal still happens.
        if (detailState != null) {
            SpacePost post = detailState.post;
            if (post != null) {
                post.isPinned = false;
            }
        }

        // Last step, allowing state loss so dismissal works after the host has saved its state.
        fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
