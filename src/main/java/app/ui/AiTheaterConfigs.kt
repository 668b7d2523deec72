/*
 * Builds the single AI theater Config by filling each section passed here with constants,
 * feature-specific handlers or placeholder lambdas that return null, empty collections or nothing.
 * Most behaviour sits in the draft section. Draft routing turns on only when the creative model
 * carries an aiTheaterModel. Restoring is handed to AiTheaterDraftRestoreHandler, and routed
 * drafts go through three handlers in list order. Publishing always forces the watermark in posts,
 * and the AI content safety constant marks content as AI theater.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.tiktok.lite.R

object AiTheaterConfigs {
    /**
     * Kotlin runs this initializer once, when the object is first used. The watermark name is
     * therefore resolved once at that moment. It falls back to "Cast" when the resource service is
     * absent or its getString returns null, so later changes to that service do not reach this
     * value.
     */
    val CONFIG = Config(
        configKey = AIConfigKey,
        urlConfig = AiTheaterUrlConfig { null },
        workflowConfig = WorkflowConfig(source = Source.AI_THEATER),
        creationConfig = CreationConfig(
            title = { null },
            tipText = { null },
            description = { null },
            hint = { null },
        ),
        gateway = AiTheaterGateway(
            traceScene = AigcSceneConfigs.AI_THEATER,
            unavailableReason = { null },
            traceStrategy = AiTheaterTraceSettingsFactory.create(),
        ),
        draftConfig = DraftConfig(
            saveScene = "ai_theater_generate",
            saveFrom = 37,
            enableDraftRouter = { it.aigcBusinessModel.aiTheaterModel != null },
            skipBackToDraftBox = { false },
            onLocalDraftDeleted = { },
            onLocalDraftRestored = AiTheaterDraftRestoreHandler() as DraftRestoreStep<Any>,
            onLocalDraftRouted = DraftRouteConfig(
                listOf(
                    AITheaterFailedDraftHandler(),
                    AITheaterDraftHandler(),
                    TextDraftHook(),
                ),
            ),
            onLocalDraftSaved = { },
            onLocalDraftRestoreFailed = { _, _ -> },
        ),
        editConfig = EditConfig<Any>(
            quality = 2,
            hasTextEditor = false,
            hasBGM = false,
            overrideQuality = false,
            { null },
            { null },
        ),
        publishConfig = PublishConfig(
            aigcSafetyConst = "tiktok_ai_theater",
            supportInviteCollab = false,
            promptTextInPublishPage = { emptyList() },
            awemeField = { emptyMap() },
            awemeAICrtField = { emptyList() },
            watermarkConfig = WatermarkConfig(
                forceInPost = { true },
                name = AIKitServiceLocator.getResourceService()?.getString(AIConfigKey, R.string.cy5) ?: "Cast",
            ),
            videoVisibilityConfig = VideoVisibilityConfig(
                { true },
                { null },
            ),
        ),
        extraParams = ExtraParams<Any>(extraParams = EmptySettingsMapE.settingsMap.value),
        resourceConfig = { null },
        authConfig = AuthConfig(
            autoSync = true,
            loginAfterNavigation = true,
            pageName = "ai_theater",
        ),
        navigateConfig = NavigateConfig(
            userEditList = { null },
            uploadFileContract = { null },
            userAlbumList = { null },
            userCameraList = { null },
            aigcImageExtraList = { _, _ -> },
        ),
        feedConfig = FeedConfig(
            enablePostDelete = { true },
            feedParam = { null },
        ),
        mobConfig = MobConfig(
            fetchAIContentSource = { null },
            appendDownloadParams = { _, _ -> },
            appendSaveDraftParams = { _, _ -> },
            appendEnterVideoEditPageParams = { _, _ -> },
            appendClickSaveLocalOnEditPageParams = { _, _ -> },
            appendDraftSubEventParams = { _, _ -> },
            awemeSuccessMobAppender = { _, _ -> },
            textGenerationMobAppender = { _, _ -> },
            taskResultHandler = { _, _ -> },
            taskRequestHandler = { null },
        ),
    )
}
