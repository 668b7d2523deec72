/*
 * Responds to a pay state by locking or unlocking taps. While payment is in progress, the content
 * view and the round button stop taking clicks and the button shows loading. Otherwise clicks come
 * back and loading stops. Only in the in-progress case does it go on to subscribe the page view
 * model with a subscriber holding the shared event ref.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.BottomSubscribeComponent;
import com.bytedance.assem.arch.core.UIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PgcViewStateHandler extends LambdaBase implements Function2 {
    public final BottomSubscribeComponent component;
    /**
     * Handed to each new subscriber, so they all share one event callback holder.
     */
    public final ObjectRef<Function1<ButtonEvent, Unit>> ref;

    public PgcViewStateHandler(BottomSubscribeComponent component, ObjectRef<Function1<ButtonEvent, Unit>> ref) {
        super(2);
        this.component = component;
        this.ref = ref;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object assem, Object state) {
        UIAssem uiAssem = (UIAssem) assem;
        boolean payInProgress = SubPayStatusUtils.isPayInProgress((PayState) state);

        View contentView = this.component.contentView;
        if (contentView != null) {
            // Clickability is the inverse of the pay state, so the content view ignores taps
            // during payment.
            contentView.setClickable(!payInProgress);
        }
        BottomSubscribeComponent component = this.component;
        View it = component.roundView;
        if (it != null) {
            it.setClickable(!payInProgress);
            // When not paying, loading stops and the early return skips the subscription below.
            if (!payInProgress) {
                LoadingButton buttonContainer = component.roundView;
                if (buttonContainer != null) {
                    buttonContainer.stopLoading();
                }
                return Unit.INSTANCE;
            }
            LoadingButton buttonContainer = component.roundView;
            if (buttonContainer != null) {
                buttonContainer.startLoading();
            }
        } else if (!payInProgress) {
            return Unit.INSTANCE;
        }

        // Reached only while payment is in progress. Each such call subscribes again with a new
        // SubStateSubscriber wrapping the same ref, and the trailing 6 is forwarded as given.
        SubscribeHelper.subscribe(uiAssem, this.component.getPageViewModel(), SubStateKey.INSTANCE, null, new SubStateSubscriber(this.ref), 6);

        return Unit.INSTANCE;
    }
}
