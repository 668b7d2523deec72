/*
 * Opens a bottom sheet for a bridge call, picking the layout from the params' contentType:
 * "richText", "richTextList", or plain text for anything else. handle gets the context and
 * fragment manager, then dispatches. Each open method builds a view from its content, wraps it in
 * a sheet and passes it to showSheet with an object built from the completion block. When the
 * content for the chosen type is null, BridgeCallbacks sends error code 0 with "jsb state error"
 * and no sheet is shown. dismissSheet only posts an event.
 */
package app.ui

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS647S0100000_18

import org.json.JSONObject

class OpenSheetHandler : BaseBridgeHandler2() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock<OpenSheetResult>, bridgeContext: BridgeContext2) {
        val params = model as OpenSheetParams
        val context = IBridgeSdkContext?.context
        val activity = IBridgeSdkContext?.activity
        // The activity must be a HostActivity. Any other activity, or a null one, ends the call
        // here before context is checked, and block is never called.
        val fragmentManager = (activity as? HostActivity)?.supportFragmentManager ?: return
        if (context == null) return
        try {
            // The comparisons are exact. Any other contentType, including null, takes the
            // plain-text branch.
            if (params.contentType == "richText") {
                openRichTextSheet(params, context, fragmentManager, block)
            } else if (params.contentType == "richTextList") {
                IBridgeSdkContext?.activity
                openRichTextListSheet(params, context, fragmentManager, block)
            } else {
                val content = params.content ?: run {
                    BridgeCallbacks.sendError(block, 0, "jsb state error")
                    return
                }
                openTextSheet(context, params, fragmentManager, block, content)
            }
        } catch (e: Exception) {
            // Any exception thrown while parsing or building a sheet ends up here. It is reported
            // under this code and not rethrown, and nothing is sent through block on this path.
            ErrorReporter12.report(ErrorCode12.ERR_PDP_JSB_OPEN_SHEET_PARSE_ERROR, e, null)
        }
    }

    /**
     * Shows the content's item as plain text. The colour comes from
     * ColorProtector.parseColor(c.color) and the font from StatusHelper2.resolveFont, which
     * receives c.font converted with toInt().
     */
    fun openTextSheet(
        context: Context,
        params: OpenSheetParams,
        fragmentManager: FragmentManager,
        block: CompletionBlock<OpenSheetResult>,
        c: TextContent6
    ) {
        val text = c.item
        val color = ColorProtector.parseColor(c.color)
        val tuxFont = StatusHelper2.resolveFont(c.font.toInt(), null)
        
        val textView = TuxTextView(context, null, 6, 0).apply {
            this.text = text
            // Android's setPadding order is left, top, right, bottom. That gives 16 dp on each
            // side, 24 dp above and 48 dp below, each converted to pixels.
            setPadding(
                DpConverter2.toDensity(16).toPixels(),
                DpConverter2.toDensity(24).toPixels(),
                DpConverter2.toDensity(16).toPixels(),
                DpConverter2.toDensity(48).toPixels()
            )
            setTextColor(color)
            setTuxFont(tuxFont)
        }

        val sheet = createBottomSheet(textView, params.title, false, false, AwS647S0100000_18(this, 48), 20)
        // The completion block is handed to showSheet only inside this object. This method never
        // completes it directly.
        showSheet(sheet, fragmentManager, null, AwS545S0100000_18(block, 2851), 4)
    }

    /**
     * richTextContent.contentModels is parsed as a JSON array of ECRichText nodes and rendered,
     * together with its source, into one view.
     */
    fun openRichTextSheet(
        params: OpenSheetParams,
        context: Context,
        fragmentManager: FragmentManager,
        block: CompletionBlock<OpenSheetResult>
    ) {
        val r = params.richTextContent ?: run {
            BridgeCallbacks.sendError(block, 0, "jsb state error")
            return
        }

        // A malformed array throws here, and handle catches it. toMutableList copies the parsed
        // array into the list that createRichTextView takes.
        val nodes = GsonProvider8.fromJson<Array<ECRichText>>(r.contentModels, Array<ECRichText>::class.java).toMutableList()
        val view = createRichTextView(context, r.source, nodes)
        val sheet = createBottomSheet(view, params.title, false, false, AwS647S0100000_18(this, 47), 28)
        showSheet(sheet, fragmentManager, null, AwS545S0100000_18(block, 2850), 4)
    }

    /**
     * contentModels is parsed as a single PopUpMessage, not an array. The sheet config is built by
     * hand, with a navigation bar whose title is the message title, or "" when that is null.
     */
    fun openRichTextListSheet(
        params: OpenSheetParams,
        context: Context,
        fragmentManager: FragmentManager,
        block: CompletionBlock<OpenSheetResult>
    ) {
        val r = params.richTextListContent ?: run {
            BridgeCallbacks.sendError(block, 0, "jsb state error")
            return
        }

        val model = GsonProvider8.fromJson<PopUpMessage>(r.contentModels, PopUpMessage::class.java)
        val contentView = PopUpMessageView(context, model, r.source)

        val navActionGroup = NavActionGroup().apply {
            title = NavTitle().apply { text = model.title ?: "" }
            // There is one action, a small x-mark icon. Its click handler is built from
            // contentView.
            setActions(arrayOf(TuxIconConfig().apply {
                initDefaults()
                iconResId = R.raw.icon_x_mark_small
                isEnabled = true
                setOnIconClick(AwS532S0100000_5(contentView, 852))
            }))
            showDivider = true
        }

        // The navigation group and content view are set on sheetConfig.sheet before setState(0).
        // The remaining flags and the dismiss listener, which is bound to this handler, are set
        // after it.
        val sheetConfig = SheetConfig7(false, 0).apply {
            sheet.apply {
                LLJJ = navActionGroup
                LLJJI = null
                LLJILJIL = contentView
            }
            setState(0)
            sheet.apply {
                LLJILLL = true
                LLJJJIL = true
                LLILL = DialogDismissListener13(this@OpenSheetHandler, 7)
            }
        }

        showSheet(sheetConfig.sheet, fragmentManager, null, AwS545S0100000_18(block, 2852), 4)
    }


    /**
     * Tells the bridge side that the sheet closed by sending "ec_open_sheet" with
     * {"state":"dismiss"}. It does not close any sheet itself.
     */
    fun dismissSheet() {
        IBridgeSdkContext?.sendEvent("ec_open_sheet", JSONObject().apply {
            put("state", "dismiss")
        })
    }
}
