/*
 * Routes CompoundButton check changes to one of five handlers, picked by type. Types 0 to 3 each
 * drive one side of a two-option payment choice on a recharge or subscription fragment. When their
 * option becomes checked, they uncheck the paired view held in extra, store WEB or GOOGLE_PLAY as
 * the fragment's payment method, log the choice, and refresh the price display. The fragment's
 * isInitializing flag is the state they share, and any handler for types 0 to 3 ignores events
 * while it is set. Type 4 passes the channel in extra to a share panel fragment.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.minis.payment.MinisRechargeFragment;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment;
import com.ss.android.ugc.aweme.share.silent.ShareSelectorPanelFragment;

public class MultiCheckedChangeListener3 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Values 0 to 4 act; any other value ignores the event.
     */
    public final int type;
    public Object target;
    /**
     * The paired CheckableView2 for types 0 to 3, cast to ShareChannel2 for type 4; may be null
     * for types 0 to 3, which then skip the unchecking.
     */
    public Object extra;

    public MultiCheckedChangeListener3(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                handleCheckedChanged0((MultiCheckedChangeListener3) this, buttonView, isChecked);
                return;
            case 1:
                handleCheckedChanged1((MultiCheckedChangeListener3) this, buttonView, isChecked);
                return;
            case 2:
                handleCheckedChanged2((MultiCheckedChangeListener3) this, buttonView, isChecked);
                return;
            case 3:
                handleCheckedChanged3((MultiCheckedChangeListener3) this, buttonView, isChecked);
                return;
            case 4:
                handleCheckedChanged4((MultiCheckedChangeListener3) this, buttonView, isChecked);
                return;
            default:
                return;
        }
    }

    /**
     * Only the option that becomes checked writes paymentMethod; the event for the option being
     * unchecked is ignored, so the stored method is the one last checked.
     */
    public static final void handleCheckedChanged0(MultiCheckedChangeListener3 listener, CompoundButton buttonView, boolean isChecked) {
        // This early return covers both checked and unchecked events, and it is what makes the
        // nested setChecked(false) on the paired view harmless.
        if (((MinisRechargeFragment) listener.target).isInitializing) {
            return;
        }
        MinisRechargeFragment fragment = (MinisRechargeFragment) listener.target;
        if (isChecked) {
            // Guard flag keeps the unchecking of the other option from re-entering this listener.
            fragment.isInitializing = true;
            CheckableView2 checkableView2 = (CheckableView2) listener.extra;
            if (checkableView2 != null) {
                checkableView2.setChecked(false);
            }
            StringBuilder sb2;

            // Example: with WEB selected, checking the GOOGLE_PLAY option (type 1) sets the flag
            // and unchecks the WEB view. If that view reports to a listener of this class on the
            // same fragment, that listener sees the flag and returns. The flag is then cleared,
            // GOOGLE_PLAY is stored and the prices are refreshed.
            fragment = (MinisRechargeFragment) listener.target;
            fragment.isInitializing = false;
            PaymentMethod4 method = PaymentMethod4.WEB;
            fragment.paymentMethod = method;
            int logLevel = LogConfig.level;
            // The message ends with the method's toString and goes to OptimizerHelper.print.
            sb2 = OptimizerHelper.newBuilder();
            sb2 = sb2.append("Payment method switched to: ");
            sb2 = sb2.append((Object) method);
            OptimizerHelper.print(sb2);
            fragment.updatePriceDisplay(method);
        }
    }

    /**
     * Same steps as type 0 on MinisRechargeFragment, but stores PaymentMethod4.GOOGLE_PLAY.
     */
    public static final void handleCheckedChanged1(MultiCheckedChangeListener3 listener, CompoundButton buttonView, boolean isChecked) {
        if (((MinisRechargeFragment) listener.target).isInitializing) {
            return;
        }
        MinisRechargeFragment fragment = (MinisRechargeFragment) listener.target;
        if (isChecked) {
            fragment.isInitializing = true;
            CheckableView2 checkableView2 = (CheckableView2) listener.extra;
            if (checkableView2 != null) {
                checkableView2.setChecked(false);
            }
            StringBuilder sb2;

            fragment = (MinisRechargeFragment) listener.target;
            fragment.isInitializing = false;
            PaymentMethod4 method = PaymentMethod4.GOOGLE_PLAY;
            fragment.paymentMethod = method;
            int logLevel = LogConfig.level;
            sb2 = OptimizerHelper.newBuilder();
            sb2 = sb2.append("Payment method switched to: ");
            sb2 = sb2.append((Object) method);
            OptimizerHelper.print(sb2);
            fragment.updatePriceDisplay(method);
        }
    }

    /**
     * Same steps on MinisSubscriptionFragment, using PaymentChannel2.WEB as the stored channel.
     */
    public static final void handleCheckedChanged2(MultiCheckedChangeListener3 listener, CompoundButton buttonView, boolean isChecked) {
        if (((MinisSubscriptionFragment) listener.target).isInitializing) {
            return;
        }
        MinisSubscriptionFragment fragment = (MinisSubscriptionFragment) listener.target;
        if (isChecked) {
            fragment.isInitializing = true;
            CheckableView2 checkableView2 = (CheckableView2) listener.extra;
            if (checkableView2 != null) {
                checkableView2.setChecked(false);
            }
            StringBuilder sb2;

            fragment = (MinisSubscriptionFragment) listener.target;
            fragment.isInitializing = false;
            PaymentChannel2 channel = PaymentChannel2.WEB;
            fragment.paymentMethod = channel;
            int logLevel = LogConfig.level;
            sb2 = OptimizerHelper.newBuilder();
            sb2 = sb2.append("Payment method switched to: ");
            sb2 = sb2.append((Object) channel);
            OptimizerHelper.print(sb2);
            fragment.updatePriceDisplay(channel);
        }
    }

    /**
     * Subscription counterpart of type 3's pair, storing PaymentChannel2.GOOGLE_PLAY.
     */
    public static final void handleCheckedChanged3(MultiCheckedChangeListener3 listener, CompoundButton buttonView, boolean isChecked) {
        if (((MinisSubscriptionFragment) listener.target).isInitializing) {
            return;
        }
        MinisSubscriptionFragment fragment = (MinisSubscriptionFragment) listener.target;
        if (isChecked) {
            fragment.isInitializing = true;
            CheckableView2 checkableView2 = (CheckableView2) listener.extra;
            if (checkableView2 != null) {
                checkableView2.setChecked(false);
            }
            StringBuilder sb2;

            fragment = (MinisSubscriptionFragment) listener.target;
            fragment.isInitializing = false;
            PaymentChannel2 channel = PaymentChannel2.GOOGLE_PLAY;
            fragment.paymentMethod = channel;
            int logLevel = LogConfig.level;
            sb2 = OptimizerHelper.newBuilder();
            sb2 = sb2.append("Payment method switched to: ");
            sb2 = sb2.append((Object) channel);
            OptimizerHelper.print(sb2);
            fragment.updatePriceDisplay(channel);
        }
    }

    /**
     * Ignores isChecked, so both checking and unchecking forward the channel; nothing happens
     * while the fragment's groupCheckBox is null.
     */
    public static final void handleCheckedChanged4(MultiCheckedChangeListener3 listener, CompoundButton buttonView, boolean isChecked) {
        GroupCheckBox groupCheckBox = ((ShareSelectorPanelFragment) listener.target).groupCheckBox;
        if (groupCheckBox != null) {
            ((ShareSelectorPanelFragment) listener.target).onSelected((ShareChannel2) listener.extra, groupCheckBox);
        }
    }
}
