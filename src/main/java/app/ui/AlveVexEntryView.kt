/*
 * Adds a message button to the light-interaction entry view and reports a push show when a message
 * is bound. bindMessage stores a click callback and a button listener and decides whether rapid
 * clicks are filtered. Clicks on the view itself go to the overridden onClick, which reads the
 * context stored by the base bindEntry. It reports the click and opens the remind-users flow,
 * handing the chosen resource to the stored callback instead of starting the interaction.
 */
package app.ui

import android.content.Context
import android.view.View
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.tiktok.lite.R

class AlveVexEntryView(context: Context) : LightInteractionEntryView(context, null, 0) {

    private var clickCallback: ((View, LightInteractionCommonResource) -> Unit)? = null
    private var messageListener: View.OnClickListener? = null
    /**
     * Stays false until bindMessage runs, so clicks before binding are never throttled.
     */
    private var doubleClickCheck = false

    val messageBtn: TuxTextView by lazy {
        findViewById(R.id.zb)
    }

    init {
        // Routes every click on this view to the onClick override below.
        val listener = View.OnClickListener { onClick(it) }
        val wrappedListener: View.OnClickListener =
            if (ClickListenerWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        // The tracking listener wraps the optionally wrapped one, so it is the outermost listener
        // installed.
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.isOffline()) {
            ViewListenerInjector.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
    }

    fun bindMessage(message: AlveVexMessage?, toastStrAction: String, listener: View.OnClickListener, invokeClick: (View, LightInteractionCommonResource) -> Unit) {
        val schemaUrl = message?.uiTemplate?.rightSchemaUrl ?: message?.uiTemplate?.globalSchemaUrl
        // A null message or a null flag turns throttling on.
        doubleClickCheck = message?.uiTemplate?.isNeedDoubleClickCheck ?: true
        clickCallback = invokeClick
        messageListener = listener
        // This listener belongs only to messageBtn, separate from the view's own click handling.
        ViewUtils.bindClick(messageBtn, listener)
        // A null message or type reports an empty type string.
        LightInteractionHelper.reportPushShow(0, message?.type?.toString() ?: "", toastStrAction)
    }

    override fun resetViews() {
        super.resetViews()
        ViewVisibilityUtils.hide(messageBtn)
    }

    override fun onClick(v: View) {
        if (doubleClickCheck && ViewClickThrottle.isRapidClick(v)) {
            return
        }
        val bindContext = lightInteractionEntryContext ?: return
        val interactionId = bindContext.conf?.interactionName ?: return
        val reporter = reporter
        if (reporter != null) {
            // Unlike the base onClick, enter_from and enter_method get no empty-string fallback,
            // and push_label is reported.
            reporter.reportEntryClick(
                bindContext.params.get("light_interaction_enter_from") ?: bindContext.params.get("enter_from"),
                bindContext.params.get("light_interaction_enter_method") ?: bindContext.params.get("enter_method"),
                bindContext.params.get("position"),
                bindContext.params.get("push_label"),
                LightInteractionEntryView.buildFlagString(bindContext),
                LightInteractionHelper.getEventName(bindContext.conf?.interactionName ?: "")
            )
        }
        InteractionEntryManager.onEntryClicked(context)
        // The picked resource goes to clickCallback with the clicked view, and nothing happens if
        // bindMessage never set it.
        IMServiceProvider.getIMService(false).imChatService.getRemindUsersHelper().showRemindUsers(
            context,
            bindContext.params.get("enter_from") ?: "",
            true
        ) { resource ->
            clickCallback?.invoke(v, resource)
        }
    }
}
