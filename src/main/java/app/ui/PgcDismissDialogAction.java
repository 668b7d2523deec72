/*
 * Zero-argument action for the pgcsubscription SpaceFeedGuestSettingDialogFragment that dismisses
 * the given LiveDialog, then the fragment, and returns Unit.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcDismissDialogAction extends LambdaBase implements Function0 {
    public final DialogInterface dialog;
    public final SpaceFeedGuestSettingDialogFragment fragment;

    public PgcDismissDialogAction(LiveDialog liveDialog, SpaceFeedGuestSettingDialogFragment spaceFeedGuestSettingDialogFragment) {
        super(0);
        this.dialog = liveDialog;
        this.fragment = spaceFeedGuestSettingDialogFragment;
    }

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        // dismissAllowingStateLoss does not throw when the fragment's state is already saved, but
        // the dismissal may then be lost if that state is restored.
        this.fragment.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }
}
