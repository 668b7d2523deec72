/*
 * Lets recharge code reach the dialog's context, data channel, window, view-model and lifecycle
 * owners, flags and dismissal through an interface. RechargeDialog is passed in wherever a host is
 * stored.
 */
package app.ui;

import android.content.Context;
import android.view.Window;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public interface RechargeDialogHost {
    Context getContext();
    DataChannel getDataChannel();
    void prepareDialogContent();
    Window getWindow();
    ViewModelStoreOwner getViewModelStoreOwner();
    LifecycleOwner getLifecycleOwner();
    void setDialogFlags(boolean firstFlag, boolean secondFlag);
    void dismiss();
    void dismissAllowingStateLoss();
}
