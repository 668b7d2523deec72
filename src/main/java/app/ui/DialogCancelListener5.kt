/*
 * Removes a stored callback from the popup-close data channel when a dialog is cancelled, using
 * the same lifecycle owner it was registered under.
 */
package app.ui

import android.content.DialogInterface
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ViewerWishesPopupCloseChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS372S0200000_13

class DialogCancelListener5(val owner: LifecycleOwner?, val channel: DataChannel, closeCallback: AwS372S0200000_13) : DialogInterface.OnCancelListener {

    val listener: Function1<Unit, Unit> = closeCallback

    override fun onCancel(dialogInterface: DialogInterface?) {
        // The owner, the channel key and the listener together identify the registration, so the
        // listener must be the same object that was added.
        channel.removeObserver(owner, ViewerWishesPopupCloseChannel::class.java, listener)
    }
}
