/*
 * Reacts to an email-authorization switch being toggled. It records the choice in the owning
 * cell's view model, shows a confirming toast when the cell has a fragment, and sends a tracking
 * event with action "select" or "cancel". Kind 0 serves USCombinedSkuEmailAuthorizeCell and takes
 * its toast text from fixed string resources. Kind 1 serves USEmailAuthorizeCell. It takes toast
 * text from the request's authorizeInfo and picks the event name and spm code by comparing
 * authType with AuthType.SELLER_CRM. owner and request must have the types the kind expects, or
 * the casts throw.
 */
package app.ui;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.shopify.USCombinedSkuEmailAuthorizeCell;
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shopify.USEmailAuthorizeCell;
import com.ss.android.ugc.tiktok.lite.R;

public class AuthToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Chooses the handler: 0 for the combined-SKU cell, 1 for the single email cell. Other values
     * are ignored.
     */
    public final int kind;

    /**
     * Cast to USEmailAuthorizeVO by both handlers. Its authorizeInfo.authType is what gets passed
     * to updateAuthorization.
     */
    public Object request;

    /**
     * The cell whose view model and fragment are used. It is cast on each access, so its type must
     * match kind.
     */
    public Object owner;

    public AuthToggleListener(Object owner, Object request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    /**
     * Runs in three steps: update the view model, show the toast, then track. updateAuthorization
     * is called before getTrackParams reads the same view model.
     */
    public static final void onCheckedChangedCombined(AuthToggleListener listener, CompoundButton buttonView, boolean isChecked) {
        ((USCombinedSkuEmailAuthorizeCell) listener.owner).getViewModel28().updateAuthorization(isChecked, ((USEmailAuthorizeVO) listener.request).authorizeInfo.authType, null);
        // With no fragment, the toast is skipped, but the authorization update and the tracking
        // event still happen.
        Fragment fragment = ((USCombinedSkuEmailAuthorizeCell) listener.owner).getFragment();
        if (fragment != null) {
            if (isChecked) {
                ToastBuilder4 toastBuilder = new ToastBuilder4(fragment);
                toastBuilder.setMessage(R.string.hri);
                toastBuilder.show();
            } else {
                ToastBuilder4 toastBuilder = new ToastBuilder4(fragment);
                toastBuilder.setMessage(R.string.hrj);
                toastBuilder.show();
            }
        }
        // The spm code is fixed here, unlike in the single-cell handler where it depends on
        // authType.
        PaymentTracker.trackEvent(PaymentTracker.INSTANCE, "share_email_to_shopify", isChecked ? "select" : "cancel", ((USCombinedSkuEmailAuthorizeCell) listener.owner).getViewModel28().getTrackParams(false), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ((USCombinedSkuEmailAuthorizeCell) listener.owner).getViewModel28().spmTracker.buildSpm("c92010.d2007"), false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -536870920, 131071);
    }

    public static final void onCheckedChangedEmail(AuthToggleListener listener, CompoundButton buttonView, boolean isChecked) {
        ((USEmailAuthorizeCell) listener.owner).getViewModel41().updateAuthorization(isChecked, ((USEmailAuthorizeVO) listener.request).authorizeInfo.authType, null);
        Fragment fragment = ((USEmailAuthorizeCell) listener.owner).getFragment();
        if (fragment != null) {
            USEmailAuthorizeVO authorizeVO = (USEmailAuthorizeVO) listener.request;
            if (isChecked) {
                ToastBuilder4 toastBuilder = new ToastBuilder4(fragment);
                // Here the text comes from the request's authorizeInfo rather than from a string
                // resource.
                toastBuilder.setMessageText(authorizeVO.authorizeInfo.enableAuthToast);
                toastBuilder.show();
            } else {
                ToastBuilder4 toastBuilder = new ToastBuilder4(fragment);
                toastBuilder.setMessageText(authorizeVO.authorizeInfo.disableAuthToast);
                toastBuilder.show();
            }
        }
        PaymentTracker paymentTracker = PaymentTracker.INSTANCE;
        // authType is a nullable Integer. A null value never equals the SELLER_CRM value, so it
        // falls back to the default event name.
        Integer num = ((USEmailAuthorizeVO) listener.request).authorizeInfo.authType;
        AuthType authType = AuthType.SELLER_CRM;
        int value = authType.getValue();
        String str = "share_email_to_shopify";
        // Example: an authType equal to AuthType.SELLER_CRM.getValue() gives "CRM_toggle" and spm
        // code "c77404.d63928". Any other value, or null, gives the default event name and
        // "c92010.d2007".
        String str2 = (num != null && num.intValue() == value) ? "CRM_toggle" : str;
        // The spm choice repeats the str2 test, reading authType from the request again.
        PaymentTracker.trackEvent(paymentTracker, str2, isChecked ? "select" : "cancel", ((USEmailAuthorizeCell) listener.owner).getViewModel41().getTrackParams(false), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, ((USEmailAuthorizeCell) listener.owner).getViewModel41().spmTracker.buildSpm((((USEmailAuthorizeVO) listener.request).authorizeInfo.authType != null && ((USEmailAuthorizeVO) listener.request).authorizeInfo.authType.intValue() == authType.getValue()) ? "c77404.d63928" : "c92010.d2007"), false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -536870920, 131071);
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0:
                onCheckedChangedCombined(this, buttonView, isChecked);
                break;
            case 1:
                onCheckedChangedEmail(this, buttonView, isChecked);
                break;
        }
    }
}
