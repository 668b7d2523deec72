/*
 * One click listener class covers three click actions, chosen by kind: kind 0 is a cohost activity
 * banner, and kinds 1 and 2 act on the unread message indicator. The host and source slots are
 * untyped and cast per branch, so each constructor must be paired with the right kind. Kind 0 logs
 * an event and then opens the banner's URL in a hybrid container. Kind 1 scrolls to the target
 * message and slides the indicator out, while kind 2 dismisses it with a one-time slide animation.
 */
package Y

import android.animation.ObjectAnimator
import android.view.View
import X.CohostBannerView
import X.DpConverter2
import X.EventTracker19
import X.HybridOpener
import X.LiveEventFactory
import X.RtlUtils4
import X.ServiceLocator26
import X.UnreadIndicatorUiState
import X.ViewUtils5
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.im.sdk.unreadindicator.UnreadIndicatorAssemV2
import kotlin.jvm.internal.AwS609S0100000_13

class ACListenerS53S1200000_13 private constructor(
  val kind: Int,
  var host: Any?,
  var tag: String?,
  var source: Any?
) : View.OnClickListener {
  /**
   * For the banner, host holds the data channel, tag holds the banner URL and source holds the
   * banner view; only kind 0 reads this layout.
   */
  constructor(channel: DataChannel, s: String?, banner: CohostBannerView, i: Int) : this(i, channel, s, banner)

  // Kind 1 stores the assem as host and the ui state as source; every other kind the reverse.
  constructor(v: UnreadIndicatorAssemV2, sx: UnreadIndicatorUiState, s: String?, i: Int) : this(i, if (1 - i != 0) sx else v, s, if (1 - i != 0) v else sx)

  /**
   * The activity name comes from the URL's activity_name query parameter and falls back to an
   * empty string when that parameter is missing.
   */
  private fun clickBannerActivity(view: View) {
    val te = EventTracker19.instance
    val channel = host as DataChannel
    val s = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
      UriProtector.parse(tag),
      "activity_name",
    ) ?: ""
    val x = LiveEventFactory.createEvent("livesdk_revenue_activity_banner_click").apply {
      setDataChannelLogs(channel)
    }
    EventTracker19.addCommonParams(x, true)
    x.putValue(s, "activity_name")
    x.putValue("cohost_banner", "banner_from")
    x.putValue("common", "banner_type")
    // The condition is always true, so is_anchor is always sent as "1".
    x.putValue(
      if (true == true) "1" else "0",
      "is_anchor",
    )
    // Extra league params are added only for the league_match_campaign activity.
    if ((s == "league_match_campaign")) {
      EventTracker19.addLeagueParams(x)
    }
    // The event is sent before the page opens.
    x.eventLogger()
    HybridOpener.open(
      ServiceLocator26.getService(
        IHybridContainerService::class.java,
      ),
      (source as CohostBannerView).getContext(),
      tag,
    )
  }

  private fun clickUnreadBadge(view: View) {
    val value = (host as UnreadIndicatorAssemV2).scrollAbility.value
    // When scrollAbility has no value, the scroll is skipped, but the indicator still slides out
    // and the event is still reported. The index passed is one less than the target, so a
    // targetIndex of 5 scrolls to 4.
    value?.onMessageVisible(
      (source as UnreadIndicatorUiState).targetIndex - 1L,
      AwS609S0100000_13(host as UnreadIndicatorAssemV2, 46),
    )
    (host as UnreadIndicatorAssemV2).slideOut()
    (host as UnreadIndicatorAssemV2).reportBackButtonEvent((source as UnreadIndicatorUiState).indicatorType, tag, true)
  }

  private fun clickHideIndicator(view: View) {
    (host as UnreadIndicatorUiState).onDismiss.invoke()
    val assem = source as UnreadIndicatorAssemV2
    // The animator is created only while hideAnimator is null, so repeated clicks neither restart
    // nor stack the animation, though each click still reports the event.
    if (assem.hideAnimator == null) {
      val ctx = assem.getContext_2()
      val isRtl = ctx?.let(RtlUtils4::isRtl) ?: false
      // The view slides 120 dp to the right, or to the left in right-to-left layouts, over 240 ms.
      val animator = ObjectAnimator.ofFloat(
        view,
        "translationX",
        *floatArrayOf(
          0.0f,
          DpConverter2.dp2px(
            (if (isRtl) -120 else 120),
          ),
        ),
      )
      animator.duration = 240L
      animator.addListener(ALAdapterS11S0100000_13(view, 66))
      ViewUtils5.startSafely(animator)
      assem.hideAnimator = animator
    }
    assem.reportBackButtonEvent((host as UnreadIndicatorUiState).indicatorType, tag, true)
  }

  /**
   * A kind outside 0 to 2 makes the click do nothing.
   */
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        clickBannerActivity(view)
      }
      1 -> {
        clickUnreadBadge(view)
      }
      2 -> {
        clickHideIndicator(view)
      }
    }
  }
}
