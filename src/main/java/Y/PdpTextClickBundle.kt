/*
 * Routes a three-argument click callback to one of two handlers chosen by kind, and any other kind
 * returns null. Kind 0 opens a deals-entrance URL and then dispatches a view event. Kind 1 runs a
 * pdp component action or opens any other link as a route. Each handler casts target and extra to
 * the types it needs, so the objects passed to the constructor must match the kind or the cast
 * throws.
 */
package Y

import X.ActionParams2
import X.ErrorReporter22
import X.MapUtilsKt
import X.PdpComponentBinder
import X.PopUpType
import X.SchemaRouter
import X.StringBuilderUtils
import X.StringParser
import X.TextComponent2
import X.ThreeArgCallback
import X.ViewEventBinder3
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals2.PdpDealsEntranceVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.deals2.USDealsEntranceVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.text.u

// Merged three-argument lambdas; kind selects the body
class PdpTextClickBundle(var target: Any?, var extra: Any?, val kind: Int) : ThreeArgCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> onDealsEntranceClick(p1, p2, p3)
            1 -> onRichTextClick(p1, p2, p3)
            else -> null
        }
    }

    // Deals entrance text click handler
    private fun onDealsEntranceClick(itemView: Any?, richText: Any?, position: Any?): Any {
        // The clicked string arrives as the second argument; when it is null the handler does
        // nothing and returns Unit, and the third argument is never read.
        val mainText = richText as String?
        if (mainText != null) {
            val holder = target as PdpDealsEntranceVH
            val executor = extra as USDealsEntranceVO
            // The first argument must be a View, because it supplies the Context for navigation
            // and is also the view the event is dispatched from.
            holder.viewModel.value.navigator.openUrl((itemView as View).context, mainText!!, null, null)
            // The event is dispatched only after the URL has been handed to the navigator, with
            // the deals value object wrapped in the callback object.
            ViewEventBinder3.dispatch(itemView as View, ActionParams2(), AwS567S0100000_5(executor, 204))
        }
        return Unit
    }

    // Rich text click: pdp action links run the component action, other links are opened as a schema
    private fun onRichTextClick(view: Any?, clickedString: Any?, pdpViewModel: Any?): Any {
        // These casts run outside the try block, so a wrong target or extra type throws to the
        // caller instead of being reported.
        val resources = (target as TextComponent2).component
        val vm = extra as PdpViewModel?
        try {
            if (StringParser.isNotEmpty(clickedString as String?)) {
                // Only a true result from u.LJJIII on the parsed string and the pdp action prefix
                // takes the action branch; any other non-empty string is routed.
                if (u.LJJIII(UriProtector.parse(clickedString!!).toString(), "ec_action://ec/pdp_action", false)) {
                    // A null component or action skips the whole block, but a null view model only
                    // skips perform, and bindComponentClick still runs with null.
                    resources?.action?.let { action -> vm?.actionHost?.perform(action, view as View, PopUpType.INVALID, true); PdpComponentBinder.bindComponentClick(resources, vm, view as View, null) }
                } else {
                    SchemaRouter.createRoute((view as View).context, clickedString!!, MapUtilsKt.emptyMap(), false).open()
                }
            }
        } catch (error: Exception) {
            // Any exception from parsing, casting the view or routing ends up here and is reported
            // with the component in the message, and the handler still returns Unit.
            val sb = StringBuilderUtils.newBuilder()
            sb.append("TextComponentClickHelper: dealECRichTextClick error: ")
            sb.append(resources)
            ErrorReporter22.report(error, StringBuilderUtils.build(sb))
        }
        return Unit
    }
}
