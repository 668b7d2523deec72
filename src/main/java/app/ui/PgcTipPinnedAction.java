/*
 * Success handler for a pin request. It switches the subscribe button to variant 1 with the string
 * resource R.string.pdh, marks the pinned tip's action as an unpin, and dismisses through the
 * fragment's onDismiss. The response argument is not read.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.sub.Tip;
import webcast.api.sub.TipAction;

public final class PgcTipPinnedAction extends LambdaBase implements Function1 {
    public final Tip tip;
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcTipPinnedAction(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment, Tip tip) {
        super(1);
        this.fragment = subscriptionPrivilegeDetailFragment;
        this.tip = tip;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        TuxButton tuxButton = this.fragment.subscribeButton;
        if (tuxButton != null) {
            tuxButton.setButtonVariant(1);
        }
        // The same subscribeButton field is used as a TextView for its label, so a null button
        // skips both the variant and the text.
        TextView textView = this.fragment.subscribeButton;
        if (textView != null) {
            textView.setText(DisplayUtils3.getStringResource(R.string.pdh));
        }
        // The tip is pinned now, so the next click unpins it.
        TipAction tipAction = this.tip.tipAction;
        if (tipAction != null) {
            tipAction.actionType = 2;
        }
        // Dismissal runs even when the tip has no action to update.
        this.fragment.onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
