/*
 * Reacts to a dialog dismiss with one of three behaviours chosen by kind, each casting owner to
 * its own type. Kind 0 records how the auto-post guide page was left and for how long. Kind 1
 * resumes a waiting continuation with false. Kind 2 resets a coupon panel's button and ribbon and
 * stops its countdown.
 */
package app.ui;

import android.content.DialogInterface;

import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem;

public class DismissHandler implements DialogInterface.OnDismissListener {
    // Selects which of the dismiss behaviours below this instance runs.
    public final int kind;

    public Object owner;

    public DismissHandler(Object first, int kind) {
        this.kind = kind;
        owner = first;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
        case 0 : {
            onDismissForAutoPostGuide(this, dialogInterface);
            return;
        }
        case 1 : {
            onDismissForContinuation(this, dialogInterface);
            return;
        }
        case 2 : {
            onDismissForCoupon(this, dialogInterface);
            return;
        }
        }
    }

    public static final void onDismissForAutoPostGuide(DismissHandler handler, DialogInterface it) {
        ButtonActionHolder buttonActionHolder = (ButtonActionHolder) handler.owner;
        // quit_type is turn_on when turnedOn is set, otherwise close; stay_time is the elapsed
        // milliseconds since startTime, so a startTime of 1000 and a dismiss at 4500 gives 3500.
        buttonActionHolder.params.put("quit_type", buttonActionHolder.turnedOn ? "turn_on" : "close");
        buttonActionHolder.params.put("stay_time", System.currentTimeMillis() - buttonActionHolder.startTime);
        EventLogger.logEvent("livesdk_tiktokec_stay_page", buttonActionHolder.params);
        ((ButtonActionHolder) handler.owner).sendEvent("exit_page_auto_post_guide");
    }

    public static final void onDismissForContinuation(DismissHandler handler, DialogInterface dialog) {
        ResultContinuation continuation = (ResultContinuation) handler.owner;
        Boolean bool = Boolean.FALSE;
        ResultBox.constructor_impl(bool);
        continuation.resumeWith(bool);
    }

    /**
     * Resets the button text to the formatted value of 5 and shows the ribbon again before tearing
     * down the countdown state.
     */
    public static final void onDismissForCoupon(DismissHandler handler, DialogInterface dialog) {
        ((PanelButton) ((MinisCouponAssem) handler.owner).panelButton.getValue()).setText(MinisCouponAssem.formatDuration(5L));
        ((MinisCouponAssem) handler.owner).showRibbon(true);
        // The countdown is disposed only if one exists; it and couponInfo are then both cleared,
        // so a later dismiss finds nothing to dispose.
        CountdownSubscription subscription = ((MinisCouponAssem) handler.owner).disposable;
        if (subscription != null) {
            subscription.dispose();
        }
        ((MinisCouponAssem) handler.owner).disposable = null;
        ((MinisCouponAssem) handler.owner).couponInfo = null;
    }
}
