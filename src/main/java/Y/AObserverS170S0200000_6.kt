/*
 * Handles LiveData values for seven caseIndex handlers that belong to unrelated screens. Cases 0
 * and 4 run the same selection logic for two popup views. A (key, succeeded) pair adds or removes
 * the key; while the view is showing, the confirm button is enabled only if some key remains, and
 * otherwise a toast is shown. Cases 3 and 5 pass one value on to another observer and then detach.
 * The remaining cases refresh a text view, load material items, or toggle a drawer tab.
 */
package Y

import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ui.GuideOutPushDialogView
import app.ui.HostActivity
import app.ui.HostEvent2
import app.ui.ListUtils17
import app.ui.MaterialCallback
import app.ui.PushUserGuidePopupView
import app.ui.ScalableTextView2
import app.ui.ToastBuilder6
import com.bytedance.android.livesdk.drawerfeed.LiveDrawerDialogV3
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene
import com.ss.android.ugc.tiktok.lite.R

// Observer shared by several call sites; caseIndex selects the handler.
class AObserverS170S0200000_6(var holder: Any?, var owner: Any?, val caseIndex: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                val succeed = (o as Pair<String?, Boolean>).second
                if (succeed) {
                    // On success only a non-null key is added, while a failure removes the key
                    // even when it is null.
                    o.first?.let { (owner as PushUserGuidePopupView).selectedKeys.add(it) }
                } else {
                    ((owner as PushUserGuidePopupView).selectedKeys as MutableSet<String?>).remove(o.first)
                }
                // The button state and the toast change only while the popup is showing; otherwise
                // only the set is updated.
                if ((owner as PushUserGuidePopupView).showing) {
                    if ((owner as PushUserGuidePopupView).selectedKeys.isNotEmpty()) {
                        (owner as PushUserGuidePopupView).buttonConfirmFromXml.isEnabled = true
                    } else {
                        (owner as PushUserGuidePopupView).buttonConfirmFromXml.isEnabled = false
                        // Emptying the selection disables confirm and shows a toast built on the
                        // host activity.
                        val toast = ToastBuilder6(holder as HostActivity)
                        toast.setTextRes(R.string.hjf)
                        toast.show()
                    }
                }
            }
            1 -> {
                (owner as SignUpOrLoginActivity).refreshTextView(holder as TuxTextView)
            }
            2 -> {
                // The select-all holder is optional; when present it gets the event before the
                // item list is built from that same event.
                val event = o as HostEvent2
                (owner as MaterialSelectPagingScene).selectAllHolder?.bindEvent(event)
                (holder as MaterialCallback).loadItems(ListUtils17.toItemList(event))
            }
            // The value is forwarded before this observer detaches, so the wrapped observer
            // receives only the first value that reaches this one.
            3 -> {
                (owner as Observer<Any?>).onChanged(o)
                (holder as LiveData<Any>).removeObserver(this)
            }
            4 -> {
                val succeed = (o as Pair<String?, Boolean>).second
                if (succeed) {
                    o.first?.let { (owner as GuideOutPushDialogView).selectedKeys.add(it) }
                } else {
                    ((owner as GuideOutPushDialogView).selectedKeys as MutableSet<String?>).remove(o.first)
                }
                // Same selection rules as case 0, applied to the other dialog view.
                if ((owner as GuideOutPushDialogView).showing) {
                    if ((owner as GuideOutPushDialogView).selectedKeys.isNotEmpty()) {
                        (owner as GuideOutPushDialogView).buttonConfirmFromXml.isEnabled = true
                    } else {
                        (owner as GuideOutPushDialogView).buttonConfirmFromXml.isEnabled = false
                        val toast = ToastBuilder6(holder as HostActivity)
                        toast.setTextRes(R.string.hjf)
                        toast.show()
                    }
                }
            }
            5 -> {
                (owner as Observer<Any?>).onChanged(o)
                (holder as LiveData<Any>).removeObserver(this)
            }
            6 -> {
                val enable = o as Boolean
                // The flag and title change only when the value differs; the title view may be
                // null, in which case only the flag is updated.
                if ((owner as LiveDrawerDialogV3).isPersonalTabEnabled != enable) {
                    (owner as LiveDrawerDialogV3).isPersonalTabEnabled = enable
                    val titleView: TextView? = holder as ScalableTextView2?
                    titleView?.text = (owner as LiveDrawerDialogV3).getDefaultTitle(enable)
                }
            }
        }
    }
}
