/*
 * Suspend lambda that applies one caption-toggle value to a captions panel fragment. create copies
 * the fragment and availability flag into a fresh instance and stores the Boolean value as
 * enabled, and invoke builds that instance and runs invokeSuspend directly. invokeSuspend
 * refreshes the translation rows, logs the state, notifies the host, may show a toast and
 * dispatches an expand or hide subtitle event, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.captionsheet.CaptionsPanelFragment
import com.ss.android.ugc.aweme.cla.et.newet.ExpandSubtitleEvent
import com.ss.android.ugc.aweme.cla.et.newet.HideSubtitleEvent
import com.ss.android.ugc.tiktok.lite.R
import coroutines.ContinuationImpl
import kotlin.Unit
import kotlin.jvm.internal.AwS10S0120000_30
import kotlin.jvm.internal.AwS592S0100000_30

class CaptionToggleCollector2(
  val fragment: CaptionsPanelFragment,
  val captionsAvailable: Boolean,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  var enabled: Boolean = false

  /**
   * Each call returns a new instance, so separate runs never share enabled; value must be a
   * Boolean or the cast throws.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val collector = CaptionToggleCollector2(fragment, captionsAvailable, completion as Continuation<Any?>)
    collector.enabled = value as Boolean
    return collector as Continuation<Unit>
  }

  /**
   * The result of invokeSuspend is returned as is; the body never suspends, so a normal run yields
   * Unit.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1 as Boolean, p2 as Continuation<*>) as ContinuationImpl)
    .invokeSuspend(Unit)

  override fun invokeSuspend(result: Any?): Any? {
    TraceSection.begin("CaptionsPanelFragment@ac5.initCaptionToggle\$3")
    CoroutineSingletons.getCoroutineSuspended()
    // A failed resume result is rethrown here, before any UI work runs.
    FailureTypes.throwOnFailure(result)
    val enabled = this.enabled
    val fragment = this.fragment
    val captionsAvailable = this.captionsAvailable
    val tagItem = fragment.translationItem
    // Both translation rows are optional, and a null row is skipped rather than updated.
    if (tagItem != null) {
      tagItem.updateItem(AwS10S0120000_30(fragment, enabled, captionsAvailable, 1))
    }
    val seeTagItem = fragment.seeTranslationItem
    if (seeTagItem != null) {
      seeTagItem.updateItem(AwS592S0100000_30(fragment, 374))
    }
    fragment.getTranslationDelegate().logState(
      StringBuilderUtils.toMessage(StringBuilderUtils.newBuilder().append("CaptionsPanelFragment onCaptionToggleChanged: ").append(enabled).append(", captionsAvailable: ").append(captionsAvailable).append(", getIsMasterTranslationToggleOn: ").append(CaptionKevaServiceHolder.getCaptionKevaService().isMasterTranslationToggleOn())),
    )
    // The host hears about the toggle only when the stored master translation toggle is on and
    // both holder and listener exist.
    if (CaptionKevaServiceHolder.getCaptionKevaService().isMasterTranslationToggleOn()) {
      val holder = fragment.captionHolder
      if (holder != null) {
        val host = holder.listener
        if (host != null) {
          host.onStateChange(TranslationEventType.TOGGLE_CAPTION)
        }
      }
    }
    val isEnabled = FeatureFlags46.isEnabled()
    // With the feature flag on, the turned-off toast is suppressed, but turning on still shows a
    // toast when captions are unavailable.
    if (!enabled) {
      if (!isEnabled) {
        val toast = ToastBuilder6(fragment)
        toast.setText(R.string.captions_turned_off)
        toast.show()
      }
    } else {
      val holder = fragment.captionHolder
      if (holder != null) {
        val host = holder.listener
        if (host != null) {
          host.onPanelHidden()
        }
      }
      val i = if (captionsAvailable) R.string.captions_turned_on else R.string.captions_unavailable
      if (!isEnabled || !captionsAvailable) {
        val toast = ToastBuilder6(fragment)
        toast.setText(i)
        toast.show()
      }
    }
    // entry stays null when there is no holder or listener, and the event is then dispatched with
    // null.
    var entry: SearchTreeEntry? = null
    if (enabled) {
      val holder = fragment.captionHolder
      if (holder != null) {
        val host = holder.listener
        if (host != null) {
          entry = host.getAnimator()
        }
      }
      EventDispatcher7.dispatch(ExpandSubtitleEvent::class.java, entry, EventParams(), EmptyList2)
    } else {
      val holder = fragment.captionHolder
      if (holder != null) {
        val host = holder.listener
        if (host != null) {
          entry = host.getAnimator()
        }
      }
      EventDispatcher7.dispatch(HideSubtitleEvent::class.java, entry, EventParams(), EmptyList2)
    }
    val unit = Unit
    TraceSection.end("CaptionsPanelFragment@ac5.initCaptionToggle\$3")
    return unit
  }
}
