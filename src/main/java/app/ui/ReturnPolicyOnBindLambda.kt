/*
 * Binds a return policy row from a ProductReturnPolicyVO when invoked as a suspend block with a
 * coroutine scope. When the state has a module, the module's title and its rich text descriptions
 * fill the row, and each description becomes a clickable LogisticRichTextLayout. Without a module,
 * the user right supplies the title. The subtitle comes from the exposed panel's description, or
 * else from the joined names of the exposed right details. The work sits between TraceLogger begin
 * and end calls that share one label.
 */
package app.ui

import listener.TextClickListener
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.returnpolicy.PdpReturnPolicyHolder
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope

class ReturnPolicyOnBindLambda(
    private val state: ProductReturnPolicyVO,
    private val holder: PdpReturnPolicyHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("PdpReturnPolicyHolder@364a.onBind\$2")
        val module = state.module
        // The module branch takes precedence; the user right is only read when module is null.
        if (module != null) {
            val collRootLayout = holder.itemView.findViewById<View>(R.id.mqm)
            val module2 = state.module
            // For example, a null title or "" passes 8 (View.GONE), while "Returns" passes 0
            // (View.VISIBLE).
            val title = module2?.title
            // Shown only when the module has a non-empty title.
            ViewUtils5.setVisibility(
                if (module2 != null && title != null && title.length != 0) 0 else 8,
                collRootLayout,
            )

            holder.itemView.findViewById<TextView>(R.id.sqo).text = state.module?.title
            holder.itemView.findViewById<View>(R.id.sqp).bindTextLayout()

            val collDescription = holder.itemView.findViewById<LinearLayout>(R.id.mqb)
            ViewUtils5.updateLayout(collDescription)
            applyVisibility(0, holder.itemView.findViewById<View>(R.id.mqb))

            // Each entry adds one new child to collDescription in list order; a null
            // descriptionList adds nothing.
            state.module?.descriptionList?.forEach { rich ->
                val view = LogisticRichTextLayout(holder.itemView.context)
                view.bind(
                    rich,
                    if (rich.prefixIcon == null) {
                        null
                    } else {
                        Rect().also { it.left = DimensionUtils.dp(8) }
                    },
                )
                // Clicks go to a TextClickListener built from the holder, the entry and the number
                // 5; the Sea variant passes 21 here.
                ViewUtils5.setClickListener(view, TextClickListener(holder, rich, 5))
                collDescription.addView(view)
                DimensionUtils.setMarginStart(DimensionUtils.dp(8), view)
            }
        } else {
            // With no module, the user right's name becomes the title text.
            holder.itemView.findViewById<TextView>(R.id.sqo).text =
                state.userRight.name
            applyVisibility(0, holder.itemView.findViewById<View>(R.id.sqp))
            holder.itemView.findViewById<View>(R.id.mqb).bindTextLayout()
            val userRightDetails = state.userRight.userRightDetails
            // A null detail list leaves sqp's text as it was.
            if (userRightDetails != null) {
                val exposePanel = state.userRight.exposeUserRightPanel
                // A non-null panel description wins over the joined names.
                if (exposePanel != null && exposePanel.description != null) {
                    holder.itemView.findViewById<TextView>(R.id.sqp).text =
                        exposePanel.description
                } else {
                    holder.itemView.findViewById<TextView>(R.id.sqp).apply {
                        // Keeps details whose expose is exactly true, so null and false both drop
                        // out, then drops null names. For example, [A exposed, B not, C exposed
                        // with a null name] gives [A].
                        val tvText =
                            userRightDetails.filter { it.expose == true }
                                .mapNotNull { it.name }
                        // An empty result skips the assignment, so sqp keeps its earlier text.
                        if (tvText.isNotEmpty()) {
                            // Joins the names of the exposed rights with a middle dot.
                            var s = ""
                            var notFirst = false
                            for (name in tvText) {
                                var item = name
                                // Only names after the first get the separator. For ["A","B","C"],
                                // s grows from "A" to "A · B" to "A · B · C".
                                if (notFirst) {
                                    item = StringBuilderUtils.build(StringBuilderUtils.obtain().append(" · ").append(item))
                                }
                                paint.measureText(item)
                                s = StringBuilderUtils.build(StringBuilderUtils.obtain().append(s).append(item))
                                notFirst = true
                            }
                            text = s
                        }
                    }
                }
            }
        }
        // Closes the trace section opened at the start, using the same label.
        TraceLogger.end("PdpReturnPolicyHolder@364a.onBind\$2")
    }
}
