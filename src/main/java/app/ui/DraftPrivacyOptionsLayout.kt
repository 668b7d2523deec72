/*
 * Builds a publish-page draft panel. The constructor inflates the layout and finds the count text
 * and the option container. bindModel fills the container with a public option, an optional
 * friends option and an archive option, then binds their clicks. bindSizes and bindAvatars write
 * into views that only bindModel creates, so they have an effect only after bindModel has run;
 * before that, their null-safe calls do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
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

class DraftPrivacyOptionsLayout(c: FragmentActivity) :
  FrameLayout(c, null, 0),
  DraftPanelBinder {

  private val rootView: View?
  private val countText: TuxTextView?
  private val optionContainer: LinearLayout?
  private var draftOptionView: View? = null
  private var friendsOptionView: View? = null
  private var archiveOptionView: View? = null
  private var archiveTitleText: TuxTextView? = null
  /**
   * Read once, at construction; a missing current user counts as false, which selects the rgr
   * title.
   */
  private val useAlternateTitle: Boolean = ServiceLocator30.get().getAccountService().getCurrentUser()?.isNewAccount() ?: false

  init {
    rootView = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(c), R.layout.d86, this, true)

    countText = rootView?.findViewById(R.id.vz_)
    optionContainer = rootView?.findViewById(R.id.cvc)
  }

  /**
   * Does nothing when the friend count is zero or the avatar list is empty. runCatching swallows
   * any exception from applying the avatars. The target view is null when no friends option was
   * created.
   */
  override fun bindAvatars(totalFriends: Int, friendAvatars: List<UrlModel>) {
    val avatarView = friendsOptionView?.findViewById<TuxTextView>(R.id.title)

    if (totalFriends != 0 && friendAvatars.isNotEmpty()) {
      runCatching {
        FileSizeFormatter.applyToEach(friendAvatars, AwS117S0101000_15(avatarView, totalFriends, 8))
      }
    }
  }

  override fun bindSizes(actualSize: Long?, adviceSize: Long?) {
    // Only an advice size strictly above the alert limit is highlighted; a size equal to the
    // limit, or a null size, falls back to the default text.
    if (adviceSize != null && adviceSize > PublishViewHelper.getDraftSizeAlertLimit()) {
      this.countText?.text = PublishViewHelper.highlightKeyword(
        context,
        FileSizeFormatter.format(adviceSize)
      )
    } else {
      this.countText?.text = context.getString(R.string.rge)
    }

    // archiveTitleText is assigned only in bindModel, so this branch writes nothing if it runs
    // earlier.
    if (LongValueChecker.isValid(actualSize)) {
      this.archiveTitleText?.text = context.getString(R.string.rgu, FileSizeFormatter.format(actualSize ?: 0L))
    } else {
      this.archiveTitleText?.text = context.getString(R.string.rgo)
    }
  }

  /**
   * Each call appends a new spacer and new option views, so calling it twice duplicates them.
   */
  override fun bindModel(model: VideoPublishEditModel, panelActions: BindCallbacks, commonActions: BindCallbacks) {
    rootView?.findViewById<ViewGroup>(R.id.ugn)
      ?.addView(PublishViewHelper.createSpacer(context))

    optionContainer?.let { container ->
      val context = container.context
      val publicTitle = if (useAlternateTitle) {
        container.context.getString(R.string.rgs)
      } else {
        container.context.getString(R.string.rgr)
      }
      draftOptionView = PublishViewHelper.createOptionView(
        R.raw.icon_color_arrow_up_circle_fill_light,
        context,
        null,
        publicTitle,
        false
      ).also { container.addView(it) }

      // When the setting is absent, the default 0 applies, so the divider and friends option are
      // added unless the value is exactly 2. In that case friendsOptionView stays null, and both
      // avatar binding and its click binding are skipped.
      if (SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "studio_publish_page_draft_button_panel_v1_options", true) != 2) {
        container.addView(
          PublishViewHelper.createDivider(UnitUtils.toPx(DimenUtils.toDp(52)), container.context)
        )
        draftOptionView?.background = container.context.getDrawable(R.drawable.als)
        friendsOptionView = PublishViewHelper.createOptionView(
          R.raw.icon_tab_bottom_friends,
          container.context,
          R.attr.a0r,
          container.context.getString(R.string.rgt),
          false
        ).also { view ->
          view.background = view.context.getDrawable(R.drawable.alm)
          container.addView(view)
        }
      }

      archiveOptionView = PublishViewHelper.createOptionView(
        R.raw.icon_archive_box_arrow_down,
        container.context,
        R.attr.a0r,
        container.context.getString(R.string.rgo),
        false
      ).also { view ->
        view.background = view.context.getDrawable(R.drawable.alp)
        container.addView(view)
      }

      // Kept so that bindSizes can update the archive title later.
      archiveTitleText = archiveOptionView?.findViewById(R.id.title)
      archiveOptionView?.let {
        RtlUtils4.setPadding(it, null, UnitUtils.toPx(DimenUtils.toDp(12)), null, null, false)
      }
    }

    // These bindings sit outside the container block, so a missing container leaves every option
    // null and no listener is bound.
    draftOptionView?.let { ViewUtils5.bindClick(PublishClickListener(model, panelActions, this, 6), it) }
    friendsOptionView?.let { ViewUtils5.bindClick(PublishClickListener(model, panelActions, this, 7), it) }
    archiveOptionView?.let { ViewUtils5.bindClick(ArgumentClickListener(commonActions, this, 31), it) }
  }
}
