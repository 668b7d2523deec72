/*
 * Builds a publish-page privacy panel with a public option, a friends option, an info view and a
 * size alert. The constructor finds the fixed views. bindModel adds both options with a divider
 * between them, binds the clicks and hooks a global layout listener onto the alert text. bindSizes
 * shows or hides the alert and fills the count text. bindAvatars reaches the friends title only
 * after bindModel has created it.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import callbacks.ArgumentClickListener
import callbacks.BindCallbacks
import callbacks.PublishClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS117S0101000_15

class PrivacyOptionsLayout(c: FragmentActivity) :
  FrameLayout(c, null, 0),
  DraftPanelBinder {

  private val rootView: View?
  private val countText: TuxTextView?
  private val alertText: TuxTextView?
  private val infoView: View?
  private val optionContainer: LinearLayout?
  private var publicOptionView: View? = null
  private var friendsOptionView: View? = null
  private val useAlternateTitle: Boolean = ServiceLocator30.get().getAccountService().getCurrentUser()?.isNewAccount() ?: false

  init {
    rootView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(c), R.layout.d88, this, true)

    countText = rootView?.findViewById(R.id.vz_)
    alertText = rootView?.findViewById(R.id.fud)
    infoView = rootView?.findViewById(R.id.ta1)
    optionContainer = rootView?.findViewById(R.id.cvc)
  }

  /**
   * Skipped for a zero count or an empty avatar list; runCatching swallows any failure while
   * applying the avatars.
   */
  override fun bindAvatars(totalFriends: Int, friendAvatars: List<UrlModel>) {
    val avatarView = friendsOptionView?.findViewById<TuxTextView>(R.id.title)

    if (totalFriends != 0 && friendAvatars.isNotEmpty()) {
      runCatching {
        FileSizeFormatter.applyToEach(friendAvatars, AwS117S0101000_15(avatarView, totalFriends, 9))
      }
    }
  }

  override fun bindSizes(actualSize: Long?, adviceSize: Long?) {
    // The alert becomes visible only when adviceSize is strictly above the limit. Otherwise it is
    // set to GONE and keeps its previous text.
    if (adviceSize != null && adviceSize > PublishViewHelper.getDraftSizeAlertLimit()) {
      this.alertText?.let {
        ViewUtils5.setVisibility(it, View.VISIBLE)
      }
      this.alertText?.text = context.getString(R.string.rgm, FileSizeFormatter.format(adviceSize))
    } else {
      this.alertText?.let {
        ViewUtils5.setVisibility(it, View.GONE)
      }
    }
    // Unlike the alert, any non-null size is shown, including 0; only null gives the default text.
    if (actualSize != null) {
      this.countText?.text = context.getString(R.string.rgn, FileSizeFormatter.format(actualSize))
    } else {
      this.countText?.text = context.getString(R.string.rge)
    }
  }

  /**
   * Each call appends another spacer, another set of options and another layout listener.
   */
  override fun bindModel(model: VideoPublishEditModel, panelActions: BindCallbacks, commonActions: BindCallbacks) {
    rootView?.findViewById<android.view.ViewGroup>(R.id.ugn)
      ?.addView(PublishViewHelper.createSpacer(context))

    optionContainer?.let { container ->
      val context = container.context
      val publicTitle = if (useAlternateTitle) {
        container.context.getString(R.string.rgs)
      } else {
        container.context.getString(R.string.rgr)
      }
      publicOptionView = PublishViewHelper.createOptionView(
        R.raw.icon_color_arrow_up_circle_fill_light,
        context,
        null,
        publicTitle,
        true
      ).also { view ->
        view.background = view.context.getDrawable(R.drawable.als)
        container.addView(view)
      }

      // The divider and the friends option are added unconditionally, so friendsOptionView is
      // non-null whenever the container exists.
      container.addView(
        PublishViewHelper.createDivider(UnitUtils.toPx(DimenUtils.toDp(52)), container.context)
      )

      friendsOptionView = PublishViewHelper.createOptionView(
        R.raw.icon_tab_bottom_friends,
        container.context,
        R.attr.a0r,
        container.context.getString(R.string.rgt),
        true
      ).also { view ->
        view.background = view.context.getDrawable(R.drawable.alm)
        container.addView(view)
      }
    }

    publicOptionView?.let { ViewUtils5.bindClick(PublishClickListener(model, panelActions, this, 9), it) }
    friendsOptionView?.let { ViewUtils5.bindClick(PublishClickListener(model, panelActions, this, 10), it) }
    // The info view comes from the inflated layout, so its click is bound even when the option
    // container is missing.
    infoView?.let { ViewUtils5.bindClick(ArgumentClickListener(commonActions, this, 34), it) }

    // The listener is added to the alert text's current observer and also recorded in
    // ViewTreeObserverRegistry together with its listener type.
    alertText?.viewTreeObserver?.let { observer ->
      val listener = DraftSizeLayoutListener(this, 4)
      observer.addOnGlobalLayoutListener(listener)
      ViewTreeObserverRegistry.registerObserver(
        observer,
        listener,
        ViewTreeObserver.OnGlobalLayoutListener::class.java
      )
    }
  }
}
