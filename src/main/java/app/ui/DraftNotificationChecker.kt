package app.ui

import X._10kq
import X._10mX
import kotlin.jvm.internal.AFwS211S0000000_30

class DraftNotificationChecker : DraftNotificationProvider {
    private val timeframe: DraftTimeframeConfig by LazyFactory2.createValue(AFwS211S0000000_30.`get$arr$`(538))

    override fun recordCreationId(creationId: String) {
        CoroutineLauncher6.launch(
            CoroutineScopeFactory2.create(CoroutineDispatchers.defaultDispatcher),
            DraftInboxNotifyCoroutine(creationId, null)
        )
    }

    override fun getCreationIdToNotify(): String? {
        val latestDraft = ServiceLocator30.getService().getDraftManager()
            .getDraftQuery()
            .query(
                DraftLatestQueryParams(
                    currentUser = true,
                    sortType = DraftSortType.BY_CREATE_TIME,
                    excludePublishingAndSoOn = true,
                    draftQueryType = DraftFilterType.NORMAL
                )
            )

        if (latestDraft == null) {
            ToolsLog.log(DraftState2.tag, "DraftNotificationService", "No draft found")
            return null
        }

        val now = System.currentTimeMillis()
        val tf = timeframe.getTimeframe()
        val timeFrameStart = tf.first
        val timeFrameEnd = tf.second
        val draftLatestElapsedTime = DurationCompanion.toSeconds(
            _10mX.LJII(now - latestDraft.saveTime, _10kq.MILLISECONDS)
        )
        ToolsLog.log(
            DraftState2.tag,
            "DraftNotificationService",
            "draft elapsed time: $draftLatestElapsedTime Timeframe:[$timeFrameStart, $timeFrameEnd]"
        )

        if (draftLatestElapsedTime !in timeFrameStart.toLong()..timeFrameEnd.toLong()) {
            ToolsLog.log(
                DraftState2.tag,
                "DraftNotificationService",
                "Latest draft not in timeframe"
            )
            return null
        }

        val createDelta = DurationCompanion.toSeconds(
            _10mX.LJII(now - timeframe.getLastPublishTime(), _10kq.MILLISECONDS)
        )
        val draftBoxEntryDelta = DurationCompanion.toSeconds(
            _10mX.LJII(now - timeframe.getLastDraftBoxEntryTime(), _10kq.MILLISECONDS)
        )

        ToolsLog.log(
            DraftState2.tag,
            "DraftNotificationService",
            "Publish elapsed time:$createDelta Draft Box elapsed time: $draftBoxEntryDelta"
        )

        if (draftBoxEntryDelta in timeFrameStart..timeFrameEnd) {
            ToolsLog.log(
                DraftState2.tag,
                "DraftNotificationService",
                "Latest draft box entrance in timeframe, abort"
            )
            return null
        }

        if (createDelta in timeFrameStart..timeFrameEnd) {
            ToolsLog.log(
                DraftState2.tag,
                "DraftNotificationService",
                "Latest publish in timeframe, abort"
            )
            return null
        }

        return latestDraft.getPublishModel().creationId
    }
}
