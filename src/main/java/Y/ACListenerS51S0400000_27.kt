/*
 * Handles clicks for two consent popup buttons and one universal popup action in a single listener
 * class, where the kind fixed at construction picks the handler in onClick. The fields are untyped
 * slots, and each constructor fills them in the layout that its handler casts back. The consent
 * handlers log a click event and change the visibility of the bean's heightSpec view. They then
 * run an optional no-argument callback and report the consent key as APPROVE.
 */
package Y

import X.ActionListener17
import X.ConsentBoxCallback
import X.ConsentCollectFunction
import X.ConsentStatus
import X.EventTracker43
import X.FourArgCallback
import X.GsonHelper2
import X.ParamsBuilder
import X.PopupDispatcher
import X.ViewUtils5
import android.view.View
import com.ss.android.ugc.aweme.pns.consent.collector.api.CollectConsentParam
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupBlockElement
import com.ss.android.ugc.aweme.pns.usercommunication.api.UserCommunicationActionModel
import kotlin.jvm.internal.PopupShowCallback

/**
 * Click listener shared by several popups; [kind] selects the handler that runs.
 */
open class ACListenerS51S0400000_27 private constructor(
  @JvmField var functions: Any?,
  @JvmField var config: Any?,
  @JvmField var callbacks: Any?,
  @JvmField var format: Any?,
  @JvmField val kind: Int
) : View.OnClickListener {
  // Kind 0 keeps the callback before the consent param, the other kinds keep it after.
  constructor(
    owner: ConsentBoxCallback,
    config: CollectConsentParam,
    format: PopupShowCallback,
    dismiss: ConsentCollectFunction,
    collect: Int
  ) : this(
    owner,
    format,
    if (collect != 0) config else dismiss,
    if (collect != 0) dismiss else config,
    kind = collect
  )

  /**
   * Stores the set, action, listener and element in the order clickAction casts them; with kind 0
   * or 1 the consent handlers would fail their first cast.
   */
  constructor(
    config: MutableSet<Any?>,
    format: UniversalPopupAction,
    dismiss: ActionListener17,
    collect: UniversalPopupBlockElement,
    invoke: Int
  ) : this(config, format, dismiss, collect, kind = invoke)

  companion object {
    @JvmStatic
    fun clickDismiss(`$this`: ACListenerS51S0400000_27, it: View?) {
      val bean = `$this`.functions as ConsentBoxCallback
      val map = ParamsBuilder().apply {
        put("style", "bottom")
        put("action", "dismiss")
        put("business", "au_u16_visibility_options")
        put("enter_from", bean.method)
      }.params
      EventTracker43.trackEventAll("pns_popup_click", map)
      ViewUtils5.setVisibility(8, bean.heightSpec)
      (`$this`.config as Function0<*>?).let {
        it?.let {
          it.invoke()
        }
      }
      (`$this`.callbacks as FourArgCallback?).let {
        it?.let {
          val param = `$this`.format as CollectConsentParam
          it.invoke(param.consentKey, ConsentStatus.APPROVE, param.flow, param.scenario)
        }
      }
    }

    @JvmStatic
    fun clickViewMore(`$this`: ACListenerS51S0400000_27, it: View?) {
      val bean = `$this`.functions as ConsentBoxCallback
      val map = ParamsBuilder().apply {
        put("style", "bottom")
        put("action", "view_more")
        put("business", "au_u16_visibility_options")
        put("enter_from", bean.method)
      }.params
      EventTracker43.trackEventAll("pns_popup_click", map)
      ViewUtils5.setVisibility(8, bean.heightSpec)
      (`$this`.config as Function0<*>?).let {
        it?.let {
          it.invoke()
        }
      }
      (`$this`.callbacks as CollectConsentParam).let {
        // A follow-up popup is requested only when the param's extra map holds view_more_popup_id,
        // with that value serialized as JSON under the key id.
        it.extra["view_more_popup_id"]
          ?.let {
            val params = UserCommunicationActionModel(
              "PopupAPIProcessor",
              GsonHelper2.toJson(mapOf("id" to it)),
              null
            )
            PopupDispatcher.handleAction(params, null, mapOf())
          }
      }
      (`$this`.format as FourArgCallback?).let {
        it?.let {
          val param = `$this`.callbacks as CollectConsentParam
          it.invoke(param.consentKey, ConsentStatus.APPROVE, param.flow, param.scenario)
        }
      }
    }

    // Adds the action's id to the shared set before notifying the listener, so the set already
    // holds the id when onAction runs.
    @JvmStatic
    fun clickAction(`$this`: ACListenerS51S0400000_27, it: View?) {
      (`$this`.functions as MutableSet<Any?>).add(
        (`$this`.config as UniversalPopupAction).actionId
      )
      (`$this`.callbacks as ActionListener17).onAction(
        `$this`.config as UniversalPopupAction,
        (`$this`.format as UniversalPopupBlockElement).groupId,
        null
      )
    }
  }

  /**
   * A kind outside 0 to 2 matches no branch, and the click does nothing.
   */
  final override fun onClick(v: View?) {
    when (this.kind) {
      0 -> clickDismiss(this, it = v)
      1 -> clickViewMore(this, it = v)
      2 -> clickAction(this, it = v)
    }
  }
}
