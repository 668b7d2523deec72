/*
 * Shows a like button and like count for one feed item and keeps them in step with the item's
 * userDigg flag and statistics. bind and onChangeDiggEvent reload the count and server state from
 * aweme and then call updateDiggState, which works out the count to display. attachTo inflates the
 * view and registers on EventBus, and unregister undoes that registration. Double-tap likes arrive
 * through the DataCenter key "digg_aweme" in onChanged. sendDiggRequest sends the like to DiggApi,
 * and showDiggToast flips the local state afterward.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.lambda.ClickActionLambda
import app.lambda.DiggResultCallback
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isDelete
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.kids.api.account.IKidsAccountService
import com.ss.android.ugc.aweme.kids.commonfeed.digg.DiggApi
import com.ss.android.ugc.tiktok.lite.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class DiggViewHolder(val itemView: View) : BaseViewHolder7(itemView), Observer<Any?> {
    var diggLayout: LinearLayout? = null
    var likeButton: LikeButton? = null
    var countView: TextView? = null
    /**
     * The userDigg value captured at the last reload; 1 means the stored diggCount already
     * includes this user's like.
     */
    var userDiggState = 0
    var diggCount = 0L
    /**
     * Local on/off state shown by the button, which can differ from userDiggState until the next
     * reload.
     */
    var isDigged = false

    override fun bind(item: FeedItemData) {
        super.bind(item)
        diggCount = aweme?.statistics?.diggCount ?: 0L
        userDiggState = aweme?.userDigg ?: 0
        updateDiggState(aweme?.userDigg == 1)
        likeButton?.setState(aweme?.userDigg == 1)
    }

    override fun getName(): String {
        return "like"
    }

    override fun attachTo(container: View) {
        if (container is FrameLayout) {
            val view = ViewUtils5.inflate(R.layout.d3c, ViewUtils5.layoutInflater(container.context), null)

            diggLayout = view.findViewById(R.id.m4s)
            likeButton = view.findViewById(R.id.k3y)
            countView = view.findViewById(R.id.z1x)

            EventBus.getDefault().register(this)

            diggLayout?.apply {
                // Taps on the like area go to ClickActionLambda with selector 68.
                ViewUtils5.setClickListener(this, ClickActionLambda(this@DiggViewHolder, 68))
            }

            container.addView(view)
        }
    }

    override fun bindDataCenter(connModel: DataCenter) {
        connModel.observe(
            "digg_aweme",
            this,
            false
        )
    }

    override fun unregister() {
        EventBus.getDefault().unregister(this)
    }

    fun sendDiggRequest(diggType: Int) {
        val diggTime = System.currentTimeMillis()
        // The request runs on the IO scheduler and its result is delivered on the main thread.
        // Both callbacks get the same type and timestamp; the first handles success and the second
        // handles errors.
        DiggApi.service.diggAweme(aweme?.aid, diggType)
            .subscribeOn(IoScheduler2.get())
            .observeOn(MainScheduler.get())
            .subscribe(
                DiggResultCallback(this, diggType, diggTime, 0),
                DiggResultCallback(this, diggType, diggTime, 1)
            )
    }

    fun showDiggToast(diggType: Int) {
        val messageResId = if (diggType == 1) R.string.g90 else R.string.yai
        val builder = ToastBuilder2(itemView.context)

        builder.setText(messageResId)
        builder.show()

        // Flips the shown state and stores the opposite of diggType, so diggType 1 leaves userDigg
        // at 0.
        updateDiggState(!isDigged)

        aweme?.userDigg = if (diggType == 1) 0 else 1
    }

    fun sendLikeEvent(method: String) {
        val builder = EventParams6()
        builder.params["enter_from"] = enterFrom
        builder.params["enter_method"] = method
        builder.params["group_id"] = aweme?.aid
        builder.params["author_id"] = aweme?.authorUid
        builder.params["log_pb"] = aweme?.logPbString
        EventUploader.log("like", builder.toJson())
    }

    /**
     * Example: diggCount 10 with userDiggState 0 shows 11 when liked and 10 when not. With
     * userDiggState 1 it shows 10 when liked and 9 when unliked, unless the item is deleted. A
     * liked item whose server count is below 1 is raised to 1.
     */
    fun updateDiggState(isDiggedParam: Boolean) {
        isDigged = isDiggedParam
        likeButton?.isSelected = isDigged

        val newCount = if (isDigged) {
            if (userDiggState == 1) {
                if (diggCount < 1L && aweme?.isDelete != true) {
                    diggCount = 1L
                }
                diggCount
            } else {
                diggCount + 1
            }
        } else {
            if (userDiggState == 1) {
                if (aweme?.isDelete != true) diggCount - 1 else diggCount
            } else {
                diggCount
            }
        }

        // Clamps negative results, for example 0 - 1, to zero.
        val safeCount = if (newCount < 0) 0L else newCount

        try {
            // A deleted item with no likes hides the count instead of showing "0".
            if (aweme?.isDelete == true && safeCount == 0L) {
                countView?.let { ViewUtils5.setVisibility(it, View.INVISIBLE) }
            } else {
                countView?.let { ViewUtils5.setVisibility(it, View.VISIBLE) }
                countView?.text = if (safeCount <= 0) "0" else NumberFormatter5.format(safeCount)
            }
        } catch (e: Exception) {
            countView?.text = "0"
            ErrorLogger3.log(e)
            ViewUtils5.logException(e)
        }
    }

    @SubscribeEvent(threadMode = ThreadMode.MAIN)
    fun onChangeDiggEvent(diggEvent: StringFlagEvent) {
        // Ignores events for other items; only an event whose text equals this item's aid triggers
        // a reload.
        if (TextUtils.equals(aweme?.aid, diggEvent.text)) {
            diggCount = aweme?.statistics?.diggCount ?: 0L
            userDiggState = aweme?.userDigg ?: 0
            updateDiggState(aweme?.userDigg == 1)
        }
    }

    override fun onChanged(change: Any?) {
        val chgModel = change as ChangeEvent
        // Skipped when already liked, so repeated double taps do not like again.
        if (chgModel.key == "digg_aweme" && !isDigged) {
            likeButton?.playAnimation()

            // Logged-out users still see the animation and higher count, but no request is sent
            // and userDigg stays unchanged.
            if (ServiceManager.get().getService(IKidsAccountService::class.java).isLogin) {
                sendDiggRequest(1)
                aweme?.userDigg = 1
            }

            updateDiggState(true)
            sendLikeEvent("click_double_like")
        }
    }
}
