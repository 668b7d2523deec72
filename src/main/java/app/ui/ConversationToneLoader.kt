/*
 * Loads conversation alert tones through the tone service and publishes them into the fragment's
 * states. loadConversationData wraps the work in a trace section and turns any failure other than
 * cancellation into an ERROR load state. On success it writes the tone item and clears the load
 * state. It then reports the entry and scrolls to the selected tone after layout.
 */
package app.ui

import com.ss.android.ugc.aweme.im.push.api.alerttone.model.AlertToneItem
import com.ss.android.ugc.aweme.im.push.api.alerttone.model.GetAlertToneResponse
import com.ss.android.ugc.aweme.im.push.api.alerttone.service.IMessageAlertToneService
import com.ss.android.ugc.aweme.im.push.impl.alerttone.settings.MessageNotificationToneChooseFragment
import java.util.concurrent.CancellationException

internal class ConversationToneLoader(
    private val toneService: IMessageAlertToneService,
    private val fragment: MessageNotificationToneChooseFragment
) {
    suspend fun loadConversationData() {
        TraceSection.begin("MessageNotificationToneChooseFragment@ad8e.loadConversationData\$1")
        try {
            loadTonesFromService()
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of showing an
            // error.
            if (e is CancellationException) throw e
            fragment.loadState.value = AlertToneType.ERROR
        }
        TraceSection.end("MessageNotificationToneChooseFragment@ad8e.loadConversationData\$1")
    }

    private suspend fun loadTonesFromService() {
        // A failed result is thrown here and handled by the catch in loadConversationData.
        val responseBody: GetAlertToneResponse = FlowUtils.awaitResult(
            toneService.requestAlertTones(ToneScene.CONVERSATION)
        ).getOrThrow()
        // Only the first tone info entry is used. A missing list gives empty items and no
        // response-selected value.
        val rawTone = responseBody.alertToneInfo?.firstOrNull()
        val toneItems = rawTone?.alertToneValueItems ?: emptyList()

        // Only items with a non-empty URL become ToneItem pairs of URL and value, with a null
        // value turned into an empty string.
        val toneViewItems = toneItems
            .filter { !it.alertToneValueUrl.isNullOrEmpty() }
            .mapNotNull { item ->
                item.alertToneValueUrl
                    ?.let { url -> ToneItem(url, item.alertToneValue ?: "") }
            }

        // The service's tone list is updated only when at least one tone has a URL.
        if (toneViewItems.isNotEmpty()) {
            toneService.updateTones(toneViewItems)
        }

        // Selection falls back in order: the service's value for this conversation id, then the
        // response's selected value, then the default value.
        var selected = toneService.fetchToneDownloadPath(fragment.getConversationId())
            ?: rawTone?.selectedValue
            ?: AlertToneDefault.DEFAULT.getAlertValue()

        fragment.toneItemState.value = toAlertTone(
            AlertToneItem(null, fragment.titleState.value as String, toneItems, selected)
        )
        // A null load state marks loading as finished.
        fragment.loadState.value = null

        // The value stored in the new tone item takes precedence for reporting.
        fragment.toneItemState.value?.selectedValue?.let { selected = it }

        AlertTonesReporter.reportTonesEnter(
            from = fragment.enterFrom.value as String,
            cid = fragment.getConversationId(),
            chatType = fragment.getChatType(),
            tone = selected
        )

        // Scrolling waits for layout so the selected row exists. It is skipped when the fragment
        // has no view.
        fragment.view?.let { view ->
            TracingUtil.runOnLayout({ fragment.scrollToSelectedTone() }, view)
        }
        fragment.reportEnter()
    }
}
