/*
 * Error callback for the subscription SpaceFeedGuestSettingDialogFragment. It casts its argument
 * to Throwable, shows it through ErrorHandler3 with the fragment's context, dismisses the given
 * LiveDialog and returns Unit.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.fragment.SpaceFeedGuestSettingDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GuestSettingErrorAction extends LambdaBase implements Function1 {
    public final SpaceFeedGuestSettingDialogFragment fragment;
    public final DialogInterface dialog;

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // The context is read at call time, so it is null if the fragment has been detached by
        // then.
        ErrorHandler3.showError(this.fragment.getContext(), th);
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public GuestSettingErrorAction(LiveDialog liveDialog, SpaceFeedGuestSettingDialogFragment spaceFeedGuestSettingDialogFragment) {
        super(1);
        this.fragment = spaceFeedGuestSettingDialogFragment;
        this.dialog = liveDialog;
    }
}
