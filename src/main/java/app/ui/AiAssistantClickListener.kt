/*
 * Handles a tap on the AI assistant entrance. It first queues a click event filled with the
 * assistant's tracking data, then tags the schema with a btm value and opens it along with the
 * time of the click.
 */
package app.ui

import android.content.Context
import com.bytedance.android.bcm.api.model.BcmParams
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.AiAssistant
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

class AiAssistantClickListener(
    val viewModel: PdpViewModel,
    val assistant: AiAssistant,
    val schema: String,
    val context: Context,
): AiAssistanceClickListener {
    override fun onClick() {
        // 埋点
        val tracker = viewModel.tracker
        // Tracking is skipped when there is no tracker or the tracker has no argument fragment,
        // but the schema below is still opened.
        if (tracker != null) {
            val daInfo = assistant.daInfo
            val child = tracker.argumentFragment
            if (child != null) {
                ViewEventBinder.bind(child, AiAssistantClickEvent()) {
                    tracker.fillAiAssistantParams(it, daInfo)
                }
            }
        }

        // 跳转到 schema
        val clickTime = System.currentTimeMillis()

        // The click time is read before the btm is built, and it is sent as start_click_time with
        // the tagged schema.
        val btmParser = viewModel.btmParser
        val bcmParams: BcmParams = btmParser.bcmParams
        val btm = btmParser.bcmService.buildBtm("c96079.d60603", bcmParams)
        val finalSchema = BtmParser.appendBtm(schema, btm)

        UrlBuilder.create(
            context = context,
            url = finalSchema,
            urlMap = queryMapOf(
                "start_click_time" to clickTime,
            ),
            interceptHandler = false
        ).open()
    }
}
