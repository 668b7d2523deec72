/*
 * Reacts to the dismissal of ad landing page dialogs in one of two ways chosen by type. Type 0
 * logs an ad event built from the component's log values and then notifies a callback of a DISMISS
 * action for the component held in tertiary. Type 1 marks the pop-up as no longer showing,
 * classifies how it was closed, reports that label to the host fragment, and may post an event
 * asking bottom layouts to rebind.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.landpage.popup.AdLandingPagePopUpImpl;

/**
 * Dismiss listener for ad landing page pop-ups, selected by {@code type}.
 */
public class LandingPageDismissListener implements DialogInterface.OnDismissListener {
    public final int type;

    public Object primary;

    public Object secondary;

    public Object tertiary;


    /**
     * Slot meanings per type: type 0 expects a log component, a callback and an ad component; type
     * 1 expects the pop-up, a fragment and landing data.
     */
    public LandingPageDismissListener(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override  // android.content.DialogInterface$OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        switch (this.type) {
            case 0: {
                LandingPageDismissListener.onDismiss$0(((LandingPageDismissListener)this), dialog);
                return;
            }
            case 1: {
                LandingPageDismissListener.onDismiss$1(((LandingPageDismissListener)this), dialog);
                return;
            }
            default: {
            }
        }
    }

    /**
     * The log is sent before the callback runs, so the event is recorded even if the callback
     * throws.
     */
    public static final void onDismiss$0(LandingPageDismissListener this$0, DialogInterface it) {
        ((ComponentLogEventFull)this$0.primary).logAd(((AdLogEvent)((ComponentLogEventFull)this$0.primary).logValues.getValue()));
        ((AdCallback)this$0.secondary).onAction(AdActionType.DISMISS, ((AdComponent)this$0.tertiary));
    }

    /**
     * The showing flag is cleared first, before any later step can throw.
     */
    public static final void onDismiss$1(LandingPageDismissListener this$0, DialogInterface it) {
        ((AdLandingPagePopUpImpl)this$0.primary).isPopUpShowing = false;
        if(TuxSheet._pnsPageId == null) {
        }
        // The action recorded on the dialog picks the label below: ReasonBack maps to system_back,
        // CloseAction2 to slide, and any other value, null included, to button.
        DialogAction2 dialogAction = BottomSheetFragment.getDismissCallback(it);
        // How the pop-up was closed, reported to the host fragment.
        String closeMethod = dialogAction instanceof ReasonBack ? "system_back" : (dialogAction instanceof CloseAction2 ? "slide" : "button");
        Fragment fragment = (Fragment)this$0.secondary;
        // A fragment that is not an AdHostFragment, or null, skips the report.
        if(fragment instanceof AdHostFragment && fragment != null) {
            ((AdHostFragment)fragment).onPopUpDismiss(closeMethod);
        }
        PopUpConfig popUpConfig = ((AdLandingData)this$0.tertiary).getPopUpCustomConfig();
        // The event is posted only when the landing data carries a pop-up config that asks to bind
        // both native bottom layouts.
        if(popUpConfig != null && popUpConfig.getShouldBindBothNativeBottomLayout()) {
            EventBus3.post(new BottomLayoutEvent());
        }
    }
}
