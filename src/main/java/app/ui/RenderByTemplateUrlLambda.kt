/*
 * Builds a template request from the downloaded bytes, decoded as UTF-8, and from the string form
 * of the template source. When view data is present and the card has a container, MynaViewBuilder
 * creates the view from that template, with the data passed as a map. The whole call runs inside a
 * trace span.
 */
package app.ui

import android.view.View
import com.bytedance.pipo.stellar.base.card.MynaViewData
import kotlin.jvm.internal.AwS384S0200000_25
import org.json.JSONObject

/* Renders the card from the downloaded template bytes and binds the view data. */
internal class RenderByTemplateUrlLambda(
    private val templateBytes: ByteArray,
    private val card: MynaCard,
    private val templateSource: MynaCard,
    private val viewData: MynaViewData,
    private val view: View,
) {
    operator fun invoke() {
        TraceLogger.begin("MynaCard@418d.renderByTemplateUrl\$1\$2\$1\$1\$1")
        val templateString = String(templateBytes)
        val uriString = templateSource.toString()
        val request = card.buildTemplate(templateString, uriString)
        val dataJson = viewData.data
        // The template request is built before this check, so null data still builds it but
        // renders nothing.
        if (dataJson != null) {
            val dataMap = JSONObject(dataJson).local2Map()
            val container = card.container
            if (container != null) {
                MynaViewBuilder
                    .createFromTemplate(
                        container,
                        request,
                        dataMap,
                        AwS384S0200000_25(card, view, 92),
                    )
            }
        }
        TraceLogger.end("MynaCard@418d.renderByTemplateUrl\$1\$2\$1\$1\$1")
    }
}
