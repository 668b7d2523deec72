/*
 * Renders a card from a schema string inside a trace span. When the owner has a container,
 * MynaViewBuilder builds a holder from the schema. The view data's JSON is then converted to a map
 * and rendered, and the resulting view is added to the owner's container.
 */
package app.ui

import android.view.View
import com.bytedance.pipo.stellar.base.card.MynaViewData
import kotlin.jvm.internal.AwS384S0200000_25
import org.json.JSONObject

/* Renders the card from a schema, binds the view data and adds the rendered view to the container. */
internal class RenderBySchemaLambda(
    private val owner: MynaCard,
    private val schema: String,
    private val viewData: MynaViewData,
    private val containerView: View,
) {
    operator fun invoke() {
        TraceLogger.begin("MynaCard@418d.renderBySchema\$1\$1")
        val container = owner.container
        val holder = container?.let {
            MynaViewBuilder
                .createFromSchema(it, schema, AwS384S0200000_25(owner, containerView, 91))
        }
        val json = viewData.data ?: ""
        val dataMap = JSONObject(json).local2Map()
        // Without a container no holder is created, so nothing is rendered or added.
        if (holder != null) {
            holder.renderer.render(dataMap)
            val rendered = holder.renderer.container!!.view
            if (rendered != null) {
                owner.container?.addView(rendered)
            }
        }
        TraceLogger.end("MynaCard@418d.renderBySchema\$1\$1")
    }
}
