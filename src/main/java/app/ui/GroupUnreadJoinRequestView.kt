/*
 * A card view that shows the count of pending group join requests as a plural string and passes
 * taps on its notice area to a supplied listener. The layout is inflated in the constructor before
 * the lazy values for the text and notice views are created, and those values are read only when
 * first needed. Dismissal is delegated entirely to a dispatcher that holds the registered
 * listeners.
 */
package app.ui

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chatdetail.analytics.IMGroupChatDetailAnalytics
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10
import listeners.CallbackClickListener

public class GroupUnreadJoinRequestView(context: Context, attrs: AttributeSet?) :
  CardView(context, attrs, 0), DismissibleNotice {
  public val dismissDispatcher: DismissDispatcher = DismissDispatcher()

  public val textLazy: LazyValue<*>

  public val noticeLazy: LazyValue<*>

  init {
    View.inflate(context, R.layout.clc, this)
    textLazy = LazyFactory.create(AwS537S0100000_10(this, 2167))
    noticeLazy = LazyFactory.create(AwS537S0100000_10(this, 2166))
  }

  private val notice: View
    get() {
      return noticeLazy.value as View
    }

  private val text: TuxTextView
    get() {
      return textLazy.value as TuxTextView
    }

  /**
   * Logs the show event, sets the count text, then attaches the click listener to the notice view.
   * The quantity string takes data.count both to choose its plural form and as its format
   * argument.
   */
  public fun showAuditRequest(data: GroupJoinRequestNoticeData, listener: AwS404S0200000_10) {
    IMGroupChatDetailAnalytics.INSTANCE.logEvent(
      "show_audit_request",
      arrayOf(Pair("enter_from", "chat")),
      ChatAnalyticsContext.current.getParams(),
    )
    val textView: TextView = text
    val resources: Resources? = context?.resources
    val string: String? = if (resources != null) {
      val count = data.count
      resources.getQuantityString(R.plurals.f6, count, count)
    } else {
      null
    }
    textView.text = string
    val noticeView: View = notice
    CommonUtils.setClickListener(CallbackClickListener(listener, 25), noticeView)
  }

  /**
   * Updates only the text; the click listener is left as it was and no analytics event is logged.
   */
  public fun setUnreadCount(count: Int) {
    val textView: TextView = text
    val resources: Resources? = context?.resources
    val string: String? = if (resources != null) {
      resources.getQuantityString(R.plurals.f6, count, count)
    } else {
      null
    }
    textView.text = string
  }

  override fun addDismissListener(g: DismissListener?) {
    dismissDispatcher.addDismissListener(g)
  }

  override fun removeDismissListener(g: DismissListener?) {
    dismissDispatcher.removeDismissListener(g)
  }

  override fun dismiss() {
    dismissDispatcher.dismiss()
  }
}
