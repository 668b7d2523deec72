/*
 * Anchor component that ties a lazily built presenter to an inflated bookmark view and sends the
 * anchor lifecycle through it. onCreateView inflates the view, stores it in currentView and lets
 * the subclass set it up. It then wires the button to updateCollectState and the whole view to
 * onClickAnchor. Binding, clicks, exposure and aweme refresh pass a ParamsBuilder, the page
 * session id and the current aweme to presenter calls. All of these share one presenter instance.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONException
import org.json.JSONObject

/**
 * 作品锚点绑定规范
 */
open class AnchorBaseComponent<T : AnchorActionCallback3, S : AnchorBookmarkView> :
  AnchorBaseDelegate() {
  val presenterLazy = LazyFactory2.create { TopicAnchorProvider(this@AnchorBaseComponent) }

  @Suppress("UNCHECKED_CAST")
  val presenter: T get() = presenterLazy.getValue() as T
  var currentView: S? = null

  open fun setupView(view: S): Unit = throw NullPointerException()

  fun updateCollectState() {
    // Does nothing until onCreateView has stored a view; after that the presenter gets the view's
    // anchor id and its current collectedState.
    val view = currentView ?: return
    presenter.onAnchorClicked(view.getAnchorId(), view.collectedState, anchorStruct)
  }

  final override fun getAnchorText(): CharSequence? {
    // Null when rating display is off, anchorStruct is null or formatTopicRating gives null; a
    // rating string "4.6" becomes "* 4.6", with a 12dp icon.
    return if (!ConfigSlot53.showRating) null else anchorStruct?.let { struct ->
      formatTopicRating(struct)?.let {
        SpannableStringBuilder().apply {
          val size = DimensionUtils2.roundToInt(DpConverter2.dpToPx(12))
          append(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("* ").append(it)))
          val drawable = IconDrawableBuilder().apply {
            id = R.raw.icon_star_fill
            width = size
            height = size
            color = R.attr.n_
          }.build(pageContext.getContext()).apply {
            setBounds(0, 0, size, size)
          }
          // The star icon replaces the leading "*" placeholder
          try {
            setSpan(IconImageSpan(drawable, 2), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          } catch (e: Throwable) {
          }
        }
      }
    }
  }

  @CallSuper
  override fun bindData(params: ParamsBuilder) {
    applyParams(presenter.attachAnchorForAweme(params, pageContext.getSessionId(), getAweme()))
  }

  @CallSuper
  final override fun bindAndRecord(params: ParamsBuilder) {
    presenter.attachAnchorSimple(params, pageContext.getSessionId(), getAweme())
    recordAnchorParams(params)
  }

  @CallSuper
  override fun onClickAnchor(view: View, params: ParamsBuilder) {
    val finalParams =
      presenter.attachAnchor(
        params,
        getEventTag(),
        getAweme(),
        getAnchorSource(),
        anchorStruct
      )
    // Binding runs before the page opens and the event is reported, and the open call receives the
    // same finalParams.
    bindAnchorParams(finalParams, true, true)
    presenter.openAnchorPage(requireActivity(), anchorStruct, getEventTag(), finalParams)
    presenter.reportAnchorEvent(
      pageContext.getSessionId(),
      getAweme(),
      anchorStruct
    )
  }

  final override fun getPageName() = "app_page"

  @CallSuper
  final override fun updateAnchorVisibility(
    anchorContext: AnchorContext,
    dialog: Dialog,
    isOriginVideo: Boolean,
    isVideo: Boolean,
    isFollow: Boolean
  ) {
    presenter.onAwemeSelected(
      getAweme(),
      getAweme()?.anchors?.all { it.type == type() } == true
    )
  }

  @CallSuper
  final override fun onAwemeRefreshed(view: View, aweme: Aweme?, isRestore: Boolean) {
    aweme?.let { presenter.onAwemeChanged(it) }
  }

  override fun onActivityDialogChanged(activity: Activity, dialog: Dialog) {
    // Only dialog changes in the activity that hosts this component, matched by local class name,
    // reach the presenter.
    if (this.requireActivity().localClassName == activity.localClassName) {
      presenter.onHostDialogChanged()
    }
  }

  override fun onCreateView(
    parent: ViewGroup,
    dialog: Dialog,
    params: ParamsBuilder,
    panelType: Int
  ): View {
    @Suppress("UNCHECKED_CAST")
    return (ViewUtils5.inflate(ViewUtils5.layoutInflater(parent.context), R.layout.d1z, null, false) as S).apply {
      // Stored before setupView and the listeners so updateCollectState can find the view; it is
      // inflated without a root and added to parent last.
      currentView = this

      setupView(this)
      setButtonOnClickListener {
        updateCollectState()
      }
      ViewUtils5.setViewClickListener(View.OnClickListener {
        onClickAnchor(it, params)
      }, this)
      parent.addView(this)
    }
  }

  @CallSuper
  override fun createAnchorSpec(): AnchorMobConfig {
    // Session id and aweme are read once here, so every later exposure callback uses these values.
    val sessionId = pageContext.getSessionId()
    val aweme = pageContext.getAweme()
    val uiAnchor: () -> Unit = {
      presenter.attachAnchorSimple(
        ParamsBuilder(),
        sessionId,
        aweme
      )

      presenter.reportAnchorShown(
        sessionId,
        aweme,
        anchorStruct
      )
    }

    return AnchorMobConfig(
      onExposureBefore = { uiAnchor() },
      onExposureAfter = { uiAnchor() },
      onPanelExposureBefore = {
        presenter.attachAnchorSimple(
          ParamsBuilder(),
          sessionId,
          aweme
        )
      },
    )
  }

  companion object {
    /**
     * Reads "topic_rating" from the anchor extra, rounded to one decimal; null when missing or zero.
     */
    @JvmStatic
    fun formatTopicRating(struct: AnchorCommonStruct): String? {
      return try {
        // optDouble gives NaN for a missing key, hence the NaN check; 4.56 becomes 45.6 before
        // rounding and division by 10.0, and malformed JSON yields null.
        JSONObject(struct.extra).optDouble("topic_rating").takeIf { !it.isNaN() && it != 0.0 }
          ?.let {
            (DimensionUtils2.round(it * 10) / 10.0).toString()
          }
      } catch (e: JSONException) {
        null
      }
    }
  }
}
