/*
 * Reacts to each new pin tip from an observed stream by filling in the privilege detail page. It
 * stores the tip on the fragment, where the click listener reads it, shows the content view and
 * sets the tip text. It attaches a PgcTextLineListener so the pin icon is decided after layout. It
 * then reports the tip as shown and sets the subscribe button's label and variant from the tip's
 * action.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.sub.Tip;
import webcast.api.sub.TipAction;

public final class PgcTipObserver<T> implements Observer {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcTipObserver(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object o) {
        Tip it = (Tip) o;
        // Null emissions are dropped, which leaves the previous tip, text and button as they were.
        if (it == null) {
            return;
        }
        SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment = this.fragment;
        // The tip is stored before anything else, so the reporting below and later clicks see this
        // tip.
        subscriptionPrivilegeDetailFragment.pinTip = it;
        View view = this.fragment.contentView;
        if (view != null) {
            ViewUtils.setVisible(view);
        }
        TextView textView = this.fragment.pinTipText;
        if (textView != null) {
            String str = it.tipText;
            if (str == null) {
                str = "";
            }
            textView.setText(str);
        }
        View view2 = this.fragment.pinTipText;
        if (view2 != null) {
            ViewTreeObserver viewTreeObserver = view2.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // A fresh listener is added for every tip and also recorded in
                // ViewTreeObserverRegistry. PgcTextLineListener clears both entries after its
                // first layout callback.
                ViewTreeObserver.OnGlobalLayoutListener textLineListener = new PgcTextLineListener(subscriptionPrivilegeDetailFragment);
                viewTreeObserver.addOnGlobalLayoutListener(textLineListener);
                ViewTreeObserverRegistry.registerObserver(viewTreeObserver, textLineListener, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        String pageName = this.fragment.pageName;
        PGCGetSubPrivilegeDetailResponse.Data privilegeDetail = this.fragment.privilegeDetail;
        User anchorDetail;
        String str2;
        if (privilegeDetail == null || (anchorDetail = privilegeDetail.anchorDetail) == null) {
            str2 = "";
        } else {
            // The anchor id is passed as its decimal string, for example 42 gives "42", or "" when
            // there is no detail data or no anchor.
            str2 = Long.valueOf(anchorDetail.getId()).toString();
        }
        Tip tip2 = this.fragment.pinTip;
        TipAction keyAction;
        String str3 = (tip2 == null || (keyAction = tip2.tipAction) == null) ? "" : keyAction.getActionKey();
        Tip tip3 = this.fragment.pinTip;
        TipAction textAction;
        String strValueOf2 = (tip3 == null || (textAction = tip3.tipAction) == null) ? "" : textAction.getActionText();
        SubscriptionPinEventReporter.reportTipShow(pageName, str2, str3, strValueOf2);
        TextView textView2 = this.fragment.subscribeButton;
        if (textView2 != null) {
            // A missing action or title sets the button text to "" instead of keeping the previous
            // label.
            String str = "";
            TipAction tipAction = it.tipAction;
            if (tipAction != null) {
                String str4 = tipAction.title;
                if (str4 != null) {
                    str = str4;
                }
            }
            textView2.setText(str);
        }
        TipAction tipAction3 = it.tipAction;
        if (tipAction3 == null) {
            return;
        }
        // Display type 0 selects variant 0 and type 1 selects variant 1. Any other value, or a tip
        // with no action, leaves the current variant in place.
        if (tipAction3.displayType == 0) {
            TuxButton tuxButton = this.fragment.subscribeButton;
            if (tuxButton != null) {
                tuxButton.setButtonVariant(0);
                return;
            }
            return;
        }
        if (tipAction3.displayType == 1) {
            TuxButton tuxButton2 = this.fragment.subscribeButton;
            if (tuxButton2 != null) {
                tuxButton2.setButtonVariant(1);
            }
        }
    }
}
