/*
 * Handles a click on an underlined text span, either by showing a quick-edit input sheet or by
 * routing to the full bulletin text editor and reporting the click. The useQuickEdit flag, fixed
 * at construction, picks the path. The router path builds a deep link from the board id and
 * inspirational content, then reports a content type. An exception on either path is caught and
 * only logged, so a failed click never propagates to the view.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.inbox.bulletin.BulletinQuickEditInputBoxFragment

class BulletinEntryClickListener(
    private val contentType: BulletinContentType,
    private val bulletinBoardId: String,
    private val inspirationalContent: String?,
    private val cardContent: String?,
    private val useQuickEdit: Boolean,
) : UnderlinedClickableSpan() {
    override fun onClick(widget: View) {
        try {
            if (useQuickEdit) {
                // Show the quick edit input box as a bottom sheet
                val context: Context = widget.context ?: return
                val activity = ActivityUtils.getFragmentActivity(context) ?: return
                val fragmentManager: FragmentManager = activity.supportFragmentManager ?: return
                val builder = SheetBuilder(false, 0)
                builder.sheet.LLJILJILJ = BulletinQuickEditInputBoxFragment { }
                builder.setMode(1)
                val sheet: TuxSheet = builder.sheet
                sheet.LLJILLL = true
                sheet.show(fragmentManager, "quick_bulletin_edit")
            } else {
                var periodicText: String = ""
                UriProtector.parse("aweme://inbox/bulletin_board/post_text").buildUpon()
                    .appendQueryParameter("bulletin_board_id", bulletinBoardId)
                    .appendQueryParameter("previous_page", "bulletin_board_page")
                    .appendQueryParameter("inspirational_content", inspirationalContent)
                    .appendQueryParameter("enter_method", BulletinEnterMethod.TEXT_GUIDE.value)
                    .build()
                    .toString()
                    .let {
                        // The route opens before the report, so a routing exception skips the
                        // report because both are in the same try.
                        SmartRouter.buildRoute(widget.context, it)
                            .open()
                    }

                // Lynx cards report their card content, or an empty string when it is null; every
                // other type reports its nameString.
                if (contentType == BulletinContentType.LYNX_CARD) {
                    periodicText = cardContent ?: ""
                } else {
                    periodicText = contentType.nameString
                }
                BulletinCommentReporter.reportTextGuideIcon(
                    bulletinBoardId,
                    mapOf(
                        "action_type" to "click",
                        "content_type" to periodicText,
                    )
                )
            }
        } catch (ex: Exception) {
            BulletinLogger.logBoardVerbose("PostScriptManager.buildInlineRichText() open edit error: ${ex.message}")
        }
    }
}
