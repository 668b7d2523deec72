/*
 * Binds the return policy row for the Sea holder from a ProductReturnPolicyVO when invoked as a
 * suspend block with a coroutine scope. A present module drives the row: its title sets the header
 * and root visibility, and each rich text description is added as a clickable
 * LogisticRichTextLayout. An absent module falls back to the user right. Its name becomes the
 * title, and the subtitle comes from either the exposed panel's description or the dot-joined
 * names of exposed details. Matching TraceLogger begin and end calls bracket the bind.
 */
package app.ui

import listener.TextClickListener
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.returnpolicy.PdpReturnPolicyHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

class ReturnPolicySeaOnBindLambda(
    private val state: ProductReturnPolicyVO,
    private val holder: PdpReturnPolicyHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PdpReturnPolicyHolder@41dd.onBind\$2")
        val pdpReturnPolicyModule = state.module
        // The module check decides the layout; userRight is consulted only when module is null.
        if (pdpReturnPolicyModule != null) {
            val collRootLayout = holder.itemView.findViewById<View>(R.id.mqm)
            val moduleData = state.module
            val title = moduleData?.title
            // Shown only when the module has a non-empty title.
            val voidLike = moduleData == null || title == null || title.length == 0
            ViewUtils5.setVisibility(if (!voidLike) 0 else 8, collRootLayout)
            holder.itemView.findViewById<TextView>(R.id.sqo).text = state.module?.title
            holder.itemView.findViewById<View>(R.id.sqp).bindTextLayout()
            val collDescription = holder.itemView.findViewById<LinearLayout>(R.id.mqb)
            ViewUtils5.updateLayout(collDescription)
            applyVisibility(0, holder.itemView.findViewById<View>(R.id.mqb))
            // Every description entry appends one new child to collDescription in order; a null
            // list appends none.
            state.module?.descriptionList?.forEach { richTextInfo ->
                val tv2 = LogisticRichTextLayout(holder.itemView.context)
                tv2.bind(
                    richTextInfo,
                    if (richTextInfo.prefixIcon == null) {
                        null
                    } else {
                        Rect().also { it.left = DimensionUtils.dp(8) }
                    },
                )
                // The listener receives the holder, the entry and 21, where the other holder's
                // bind passes 5.
                ViewUtils5.setClickListener(tv2, TextClickListener(holder, richTextInfo, 21))
                collDescription.addView(tv2)
                DimensionUtils.setMarginStart(DimensionUtils.dp(8), tv2)
            }
        } else {
            // Without a module, the user right's name fills the title.
            holder.itemView.findViewById<TextView>(R.id.sqo).text = state.userRight.name
            applyVisibility(0, holder.itemView.findViewById<View>(R.id.sqp))
            holder.itemView.findViewById<View>(R.id.mqb).bindTextLayout()
            val userRightDetails = state.userRight.userRightDetails
            // A null detail list leaves sqp untouched.
            if (userRightDetails != null) {
                val it2 = state.userRight.exposeUserRightPanel
                // The names are joined only when there is no panel or its description is null;
                // otherwise the description is used directly.
                if (it2 == null || it2.description == null) {
                    val tv3 = holder.itemView.findViewById<TextView>(R.id.sqp)
                    // Only details with expose exactly true and a non-null name survive. For
                    // example, [A true, B null, C false] gives [A].
                    val tvText = userRightDetails.filter { it.expose == true }
                        .mapNotNull { it.name }
                    // If nothing survives, tv3's text is not assigned and keeps its prior value.
                    if (tvText.isNotEmpty()) {
                        // Joins the names of the exposed rights with a middle dot.
                        var s = ""
                        var notFirst = false
                        for (name in tvText) {
                            var it4 = name
                            // For ["A","B"], the first pass sets s to "A" and the second appends "
                            // · B", giving "A · B".
                            if (notFirst) {
                                it4 = StringBuilderUtils.build(StringBuilderUtils.obtain().append(" · ").append(it4))
                            }
                            tv3.paint.measureText(it4)
                            s = StringBuilderUtils.build(StringBuilderUtils.obtain().append(s).append(it4))
                            notFirst = true
                        }
                        tv3.text = s
                    }
                } else {
                    holder.itemView.findViewById<TextView>(R.id.sqp).text = it2.description
                }
            }
        }
        // Ends the trace section, using the same label as the begin call.
        TraceLogger.end("PdpReturnPolicyHolder@41dd.onBind\$2")
    }
}
