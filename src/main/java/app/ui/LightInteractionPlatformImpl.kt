/*
 * Implements the light-interaction platform, quote and template-factory interfaces in one object
 * that hands most calls to the shared LightInteractionManager and template building to
 * LightInteractionTemplateProvider. The methods with their own logic resolve a common resource
 * through the message's channel key. They then render it statically or, when the message's
 * LightInteractionState says the animation is still due, load and play it, apply the resource to
 * the view and message, and mark the animation as played. awaitResult asks the Gecko client to
 * refresh the animation channels of all loaded common resources, and requestAction turns a
 * resource's downloaded channel folder into an alpha-player DataSource. Parsed portrait layouts
 * are cached per JSON file path in a companion map shared by all instances.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.util.Size
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.api.model.AlphaVideoFileModel
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.strategybridge.LightInteractionMetaData
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.strategy.businessconfig.LightInteractionEntryConf
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.services.IMainService
import java.io.File
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The only state held here is the manager and provider references plus the companion cache;
 * instance gives Java callers one shared object, although the constructor stays public.
 */
class LightInteractionPlatformImpl :
    LightInteractionQuoteService,
    ILightInteractionPlatformService,
    TemplateFactory {

    /**
     * Read once at construction, and used by every forwarding method below; awaitResult reads
     * LightInteractionManager.instance directly, and requestAction calls the retry policy through
     * LightInteractionManager itself.
     */
    @JvmField
    val manager = LightInteractionManager.instance

    @JvmField
    val templateProvider = LightInteractionTemplateProvider

    companion object {
        @JvmField
        val instance = LightInteractionPlatformImpl()

        /**
         * Keyed by the absolute path of an animation's JSON config and filled only by
         * requestAction, so a later request for the same file skips reading and parsing it.
         * ConcurrentHashMap lets several threads read and write it. No entry is removed here, so a
         * changed file at the same path keeps returning its first parsed item.
         */
        @JvmField
        val portraitItems: MutableMap<String, AlphaVideoFileModel.Item> = ConcurrentHashMap()
    }

    /**
     * Both template builders, this one and createTemplate, go to the provider object rather than
     * to the manager.
     */
    override fun createContentTemplate(
        message: ChatMessage4,
        content: BaseContent?,
    ): BaseMarker? {
        return templateProvider.createContentTemplate(message, content)
    }

    /**
     * Chooses the receiver or sender quote template from the channel's common resource and pairs
     * it with a one-element argument list holding the reason. A null reason becomes an empty
     * string, so the list always has exactly one entry; a missing resource or a missing template
     * for the chosen side yields null.
     */
    override fun buildInteraction(
        channelKey: String,
        reason: String?,
        isReceiver: Boolean,
    ): StrFormat? {
        val resource = getCommonResource(channelKey)
            ?: return null

        val template = if (isReceiver) {
            resource.quoteTopReceiver
        } else {
            resource.quoteTopSender
        } ?: return null

        return StrFormat(template, Collections.singletonList(reason ?: ""))
    }

    override fun prepare() {
        manager.prepare()
    }

    override fun getInteractionReporter(): InteractionReporter? {
        manager.getInteractionReporter()
        return LightInteractionReporter
    }
    /**
     * Returns null in three cases: no resource for the id, a resource whose message type string
     * equals the legacy text type's numeric value written as text, or a quote text that is null or
     * empty according to StringParser.
     */
    override fun getQuoteText(referenceId: String?): String? {
        val resource = getCommonResource(referenceId)
            ?: return null

        if (resource.getMessageType() == MessageType8.LEGACY_MESSAGE_TYPE_TEXT.value.toString()) {
            return null
        }

        return resource.quoteText?.takeIf { StringParser.isNotEmpty(it) }
    }

    override fun getReferenceVideo(aweme: Aweme): BaseContent.ReferenceVideo? {
        return manager.getReferenceVideo(aweme)
    }

    override fun getConfig(): ActionBarConfigSource? {
        return manager.getConfig()
    }

    override fun getLightPlatform(): LightInteractionMetaBuilder {
        return manager.getLightPlatform()
    }

    override fun isEnabled(): Boolean {
        return manager.isEnabled()
    }

    override fun isPinned(): Boolean {
        return manager.isPinned()
    }

    override fun isMuted(): Boolean {
        return manager.isMuted()
    }

    override fun isBlocked(): Boolean {
        return manager.isBlocked()
    }

    override fun isRestricted(): Boolean {
        return manager.isRestricted()
    }

    override fun isEnabledForUser(): Boolean {
        return manager.isEnabledForUser()
    }

    /**
     * The channel key and resource are resolved before the animation check, so a message without a
     * resource returns false without consulting shouldPlayAnimation. When the animation is due,
     * the resource is applied to the view, then to the message, and only then is the animation
     * marked as played through a fresh state built from the same message.
     */
    override fun canOpenFrom(
        message: ChatMessage4,
        view: View,
    ): Boolean {
        val state = LightInteractionState(message)

        val channelKey =
            getChannelKey(message)
                ?: return false

        val resource =
            getCommonResource(channelKey)
                ?: return false

        if (!state.shouldPlayAnimation()) {
            return false
        }

        ResourceApplier.applyToView(
            view,
            resource,
        )

        ResourceApplier.applyToMessage(
            resource,
            message,
        )

        LightInteractionState(message).markAnimationPlayed()

        return true
    }

    override fun isEnabled2(): Boolean {
        return manager.isEnabled2()
    }

    override fun getSubService():
        LightInteractionQuoteService =
        manager.getSubService()

    override fun getChannelKey(
        message: ChatMessage4,
    ): String? {
        return manager.getChannelKey(message)
    }

    override fun getLocalPath(key: String): String? {
        return manager.getLocalPath(key)
    }

    override fun createTemplate(
        message: ChatMessage4,
        attachment: AttachmentComponent?,
        reason: String,
        category: String,
    ): BaseTemplate? {
        return templateProvider.createTemplate(message, attachment, reason, category)
    }

    /**
     * Builds a new state wrapper from the message on every call; nothing is cached per message
     * here.
     */
    override fun getRenderState(
        message: ChatMessage4,
    ): LightInteractionState {
        return LightInteractionState(message)
    }

    /**
     * Central lookup used by buildInteraction, getQuoteText, canOpenFrom, tryShowPreview and
     * bindImageView; a null id is passed to the manager unchanged.
     */
    override fun getCommonResource(referenceId: String?): LightInteractionCommonResource? {
        return manager.getCommonResource(referenceId)
    }

    override fun getTemplateTag(message: ChatMessage4): String {
        return manager.messageResolver.getTemplateTag(message)
    }

    override fun getEntryConfig(data: LightInteractionMetaData, config: ActionBarConfigSource?): Pair<LightInteractionEntryConf, Int>? {
        return manager.getEntryConfig(data, config)
    }

    override fun hasLoadedUser(gift: String): Boolean {
        return manager.hasLoadedUser(gift)
    }

    override fun initialize(context: Context) {
        manager.initialize(context)
    }

    override fun getResourceEntry(conf: String): StoryDialogListener? {
        return manager.getResourceEntry(conf)
    }

    override fun updateState(
        message: String,
        anchor: Boolean,
    ) {
        manager.updateState(message, anchor)
    }

    override fun getDataSource(): DataSourceHolder {
        return manager.getDataSource()
    }

    /**
     * Follows the same steps as bindImageView for a SafeSmartImageView: a static load when no
     * animation is due, otherwise an animated load whose success drives applying, playing and
     * marking.
     */
    override fun tryShowPreview(
        autoPlay: Boolean,
        message: ChatMessage4,
        size: Size,
        view: SafeSmartImageView,
        listener: StoreStickerLoadListener,
    ): Boolean {
        val state = LightInteractionState(message)

        val channelKey =
            getChannelKey(message)
                ?: return false

        val resource =
            getCommonResource(channelKey)
                ?: return false

        // When no animation is due, the result is whatever loadResource reports, and neither the
        // view nor the message receives the resource.
        return if (!state.shouldPlayAnimation()) {
            LightInteractionLoader.loadResource(
                size,
                message,
                view,
                listener,
                resource,
            )
        } else {
            // Playback happens only after a successful animated load; on failure false is returned
            // and the animation is not marked as played.
            if (LightInteractionLoader.loadAnimatedResource(
                    size,
                    message,
                    view,
                    listener,
                    resource,
            )
            ) {
                ResourceApplier.applyToView(
                    view,
                    resource,
                )

                // Direction is taken from the default locale, not from the view's own layout
                // direction; an Arabic default locale gives false, an English one gives true.
                val isLtr =
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                        View.LAYOUT_DIRECTION_LTR

                LightInteractionLoader.playAnimation(resource, view, autoPlay, isLtr)

                ResourceApplier.applyToMessage(
                    resource,
                    message,
                )

                LightInteractionState(message).markAnimationPlayed()

                true
            } else {
                false
            }
        }
    }

    override fun bindImageView(
        autoPlay: Boolean,
        message: ChatMessage4?,
        size: Size,
        view: RemoteImageView,
        listener: GifLoadListener<View?>,
    ): Boolean {
        // A null message cannot be resolved to a channel, so the view is left untouched and false
        // is returned.
        if (message == null) return false

        val state = LightInteractionState(message)

        val channelKey =
            getChannelKey(message)
                ?: return false

        val resource =
            getCommonResource(channelKey)
                ?: return false

        return if (!state.shouldPlayAnimation()) {
            LightInteractionLoader.loadResource(
                size,
                message,
                view,
                listener,
                resource,
            )
        } else {
            // Unlike tryShowPreview, the animated load here is given no listener; the
            // GifLoadListener reaches only the static path.
            if (LightInteractionLoader.loadAnimatedResource(
                    size,
                    message,
                    view,
                    null,
                    resource,
            )
            ) {
                ResourceApplier.applyToView(
                    view,
                    resource,
                )

                val isLtr =
                    TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) ==
                        View.LAYOUT_DIRECTION_LTR

                LightInteractionLoader.playAnimation(resource, view, autoPlay, isLtr)

                ResourceApplier.applyToMessage(
                    resource,
                    message,
                )

                LightInteractionState(message).markAnimationPlayed()

                true
            } else {
                false
            }
        }
    }

    override fun showRelationPanel(key: String, button: RelationButton?, enterFrom: String?, metadata: Map<String, String>?, source: String?, user: User?, strategy: String?, message: Boolean, attachment: AttachmentComponent?, config: Int?, data: Serializable?, owner: LifecycleOwner?, onActionComplete: Function0<*>?): Boolean {
        return manager.showRelationPanel(key, button, enterFrom, metadata, source, user, strategy, message, attachment, config, data, owner, onActionComplete)
    }

    override fun schedulePlay(
        channel: String,
        scene: ConversationScene,
        message: Long,
    ) {
        manager.schedulePlay(channel, scene, message)
    }

    override fun setConversationIds(ids: List<String>) {
        manager.setConversationIds(ids)
    }

    override fun bindCallback(
        group: String,
        conversation: ConversationScene,
    ) {
        manager.bindCallback(group, conversation)
    }

    override fun onReferenceChanged(
        originStartIndex: Long,
        originEndIndex: Long,
        message: ChatMessage4,
    ) {
        val state = LightInteractionState(message)

        // Together the tests mean start <= index <= end. With start 10 and end 20, index 10, 15
        // or 20 is marked and index 21 is not.
        val lowerBoundInclusive =
            message.index >= originStartIndex
        val upperBoundInclusive =
            message.index <= originEndIndex

        // Computed even when the index lies outside the range; the state changes only when the
        // range test and this one all pass.
        val canInteract = state.isInteractable()

        if (lowerBoundInclusive && upperBoundInclusive && canInteract) {
            state.markReadyToInteract()
        }
    }

    override fun getUserId(anchorTag: User): Long {
        return manager.getUserId(anchorTag)
    }

    override fun parseLongId(
        id: String,
    ): Long = manager.parseLongId(id)

    override fun buildSessionKey(
        from: Long?,
        to: Long?,
    ): String = manager.buildSessionKey(from, to)

    override fun resolveText(text: String, msgId: String): String? {
        return manager.resolveText(text, msgId)
    }

    override fun getSessionKey(message: ChatMessage4): String {
        return manager.messageResolver.getSessionKey(message)
    }

    override fun isSessionActive(
        message: ChatMessage4,
    ): Boolean = manager.isSessionActive(message)

    override fun playWithCallback(
        group: String, conversation: ConversationScene, replyTo: ChatEventType, draft: String, sentMessageId: Long,
    ) {
        manager.playWithCallback(group, conversation, replyTo, draft, sentMessageId)
    }

    /**
     * 构建 attachment 组件
     */
    override fun buildAttachment(
        link: Aweme,
        sourceTag: User,
        callback: AttachmentFactory,
    ): AttachmentComponent = manager.buildAttachment(link, sourceTag, callback)

    /**
     * Collects the animation channel of every loaded common resource, drops nulls and duplicates,
     * and sends one update check for all of them under the current access key. For example,
     * resources whose channels are a, a and none produce the single target channel a.
     */
    override suspend fun awaitResult() {
        val currentAccessKey =
            ServiceManager.get().getService(IMainService::class.java).getAccessKey()

        // When the registry has no client for the key, geckoClient is null and the ?. call below
        // skips the check entirely.
        val geckoClient =
            GeckoClientRegistry.getClient(currentAccessKey)

        // A new params object is built on each call, with lazy update turned off and automatic
        // download retry turned on for this check only.
        val checkUpdateParam = OptionCheckUpdateParams()
        checkUpdateParam.setLazyUpdate(false)
        checkUpdateParam.setEnableDownloadAutoRetry(true)

        LightInteractionManager.instance.loadCommonResources().values
            .mapNotNull(
                LightInteractionCommonResource::getGeckoAnimationChannel,
            )
            .distinct()
            .map { access ->
                CheckRequestBodyModel.TargetChannel(access)
            }.let { targetChannels ->
                try {
                    // The map has a single entry, the current access key pointing to the target
                    // channel list; an Exception thrown by the check is caught and dropped, so it
                    // does not reach the caller.
                    geckoClient?.checkUpdate(
                        null,
                        mapOf(currentAccessKey to targetChannels),
                        checkUpdateParam,
                    )
                } catch (exception: Exception) {
                    // 忽略 Gecko 检查异常
                }
            }
    }

    override suspend fun sendReference(
        list: String,
        draft: String,
        stage: String,
        cursor: Map<String, String>,
        group: ReferenceInfo?,
        anchorTag: AttachmentComponent?,
        config: Serializable?,
        message: Int?,
        directContent: SendListener?,
    ) {
        return manager.sendReference(list, draft, stage, cursor, group, anchorTag, config, message, directContent)
    }

    override fun buildAttachmentFromData(
        config: Serializable,
        data: AttachmentFactory,
    ): AttachmentComponent = manager.buildAttachmentFromData(config, data)

    override fun observeLoader(lifecycle: LifecycleOwner): InteractionReporter? {
        return manager.observeLoader(lifecycle)
    }

    override fun observeState(): AlveVexHandler4? {
        return manager.observeState()
    }

    override fun isRemoteReady(): Boolean {
        return manager.isRemoteReady()
    }

    override fun isValidEntry(entryName: String, sourceId: String, sourceType: String, sourcePackage: String, sourceVersion: String): Boolean {
        return manager.isValidEntry(entryName, sourceId, sourceType, sourcePackage, sourceVersion)
    }

    override fun showPanel(stickerId: String, sourceId: String, sourceType: Context, forceShow: Boolean, tplId: String, actionId: Map<String, String>, contentLength: View?) {
        manager.showPanel(stickerId, sourceId, sourceType, false, tplId, actionId, contentLength)
    }

    override fun getStatusCode(): Int {
        return manager.getStatusCode()
    }

    override fun buildStatusText(isOnline: Boolean?): String {
        return manager.buildStatusText(isOnline)
    }

    override fun getAnimationCache(): LightInteractionPlatformBridge {
        return manager.getAnimationCache()
    }

    override fun getTextConfig(): StreakReminderListener {
        return manager.getTextConfig()
    }

    override fun loadPage(flag: Long, version: String, callback: LoadCallback): Any? {
        return manager.loadPage(flag, version, callback)
    }

    /**
     * Resolves the message's resource, finds its downloaded animation folder, takes the first .mp4
     * and .json files in it, and calls onLoaded with a portrait DataSource. Every early return
     * leaves onLoaded uncalled. Along the way the reporter records either success or a failure
     * reason: no_path, no_mp4, parse_exception or no_portrait.
     */
    override fun requestAction(
        message: ChatMessage4,
        onLoaded: (DataSource) -> Unit,
    ) {
        val refTemplate =
            TemplateParser.getTemplate(message) as StickerTemplate?
        val bindPhone = refTemplate?.let(StickerNameHelper::getStickerName).toString()
        val resource =
            getResourceByMessage(message)
                ?: run {
                    // 回退到公共轻互动资源
                    val ctx = manager.getCurrentUser() ?: return
                    val currentLanguage = ctx.uid ?: return
                    val now = System.currentTimeMillis()
                    val sceneType = SceneType12.COMMON_LIGHT_INTERACTION
                    // Retry is allowed only when a policy exists for this uid and scene and it
                    // approves the current time; otherwise the store is queried with retry off,
                    // and a null result becomes an empty map.
                    val retryAllowed =
                        LightInteractionManager.getRetryPolicy(currentLanguage, sceneType)?.shouldRetry(now) ?: false
                    val langMap =
                        manager.getResourceStore().getResources(sceneType, currentLanguage, retryAllowed)
                            ?: emptyMap()
                    // A granted retry is recorded with the same timestamp after the lookup, so the
                    // policy can count it.
                    if (retryAllowed) {
                        LightInteractionManager.getRetryPolicy(currentLanguage, sceneType)?.recordRetry(now)
                    }
                    // The cast is nullable, so a missing key gives null and the outer return ends
                    // the call silently.
                    langMap["streak_sticker_$bindPhone"] as LightInteractionCommonResource?
                } ?: return

        // The channel and the fullscreen animation id are both required, because together they
        // name the folder searched below.
        val geckoAnimationChannel = resource.geckoAnimationChannel ?: return
        val fullscreenAnimateId = resource.fullscreenAnimateId ?: return

        val channelRoot =
            ResLoadUtils.getChannelPath(
                ServiceManager.get().getService(IMainService::class.java).accessKey,
                null,
                true,
                geckoAnimationChannel,
            )
        // A null or empty root means the channel has no local path under the current access key;
        // this is reported as no_path and the method stops.
        if (channelRoot.isNullOrEmpty()) {
            ServiceManager.get().getService(IDMResourceLoadService::class.java).getReporter()
                .report("light_interaction_gecko", resource.interactionName, null, false, "no_path", ReportContext.current())
            return
        }

        // The folder is the channel root joined with the animation id, e.g. root R and id 42 give
        // R/42 with a slash separator.
        val configDir =
            LocalFile("$channelRoot${File.separator}$fullscreenAnimateId")
        // configFiles may be null; the ?. lookups below then find nothing, which ends in the
        // no_mp4 report.
        val configFiles = configDir.listFiles()

        // The first entry whose path ends with .mp4 is used; when there are several, the choice
        // depends on the order listFiles returns them.
        val mp4Path =
            configFiles
                ?.firstOrNull {
                    it.absolutePath.endsWith(".mp4")
                }?.absolutePath
                ?: run {
                    ServiceManager.get().getService(IDMResourceLoadService::class.java).getReporter()
                        .report("light_interaction_gecko", resource.interactionName, null, false, "no_mp4", ReportContext.current())
                    return
                }

        val dataInfo = DataSource.DataInfo(mp4Path)
        // Success is reported once the video is found and before the JSON config is looked for, so
        // a later return for a missing JSON leaves that success report in place.
        ServiceManager.get().getService(IDMResourceLoadService::class.java).getReporter()
            .report("light_interaction_gecko", resource.interactionName, null, true, null, ReportContext.current())

        // 没有 json 配置文件时不回调
        val configFile =
            configFiles
                ?.firstOrNull {
                    it.absolutePath.endsWith(".json")
                }
                ?: return

        // A cache hit skips reading and parsing. On a miss the file is read and parsed, and its
        // portrait item is taken; a parse failure and a missing portrait are reported under
        // different reasons, and both leave item null.
        var item = portraitItems[configFile.absolutePath]
        if (item == null) {
            val model =
                try {
                    GsonUtils6.fromJson(
                        AlphaVideoFileModel::class.java,
                        FileTextReader.readText(configFile),
                    )
                } catch (error: Exception) {
                    ServiceManager.get().getService(IDMResourceLoadService::class.java).getReporter()
                        .report("light_interaction_gecko", resource.interactionName, null, false, "parse_exception", ReportContext.current())
                    null
                }
            item = model?.portrait
            if (item == null) {
                ServiceManager.get().getService(IDMResourceLoadService::class.java).getReporter()
                    .report("light_interaction_gecko", resource.interactionName, null, false, "no_portrait", ReportContext.current())
            }
        }

        // Only a non-null item is cached and copied into dataInfo; with a null item dataInfo keeps
        // just the mp4 path. On a cache hit the same item is written back under its key.
        item?.let {
            portraitItems[configFile.absolutePath] = it
            dataInfo.apply {
                scaleType = it.align
                version = it.version
                totalFrame = it.totalFrame
                videoWidth = it.videoWidth
                videoHeight = it.videoHeight
                actualWidth = it.actualWidth
                actualHeight = it.actualHeight
                alphaArea = it.alphaFrame
                rgbArea = it.rgbFrame
                masks = it.masks
            }
        }

        // onLoaded still runs when no portrait layout was found, with a DataSource whose portrait
        // info carries only the video path.
        onLoaded(
            DataSource().apply {
                setPortraitDataInfo(dataInfo)
            },
        )
    }

    override fun updateCursor(
        id: Long,
        tag: String,
        filePath: String,
    ) {
        manager.updateCursor(id, tag, filePath)
    }

    override fun isUserAllowed(
        user: User,
    ): Boolean = manager.isUserAllowed(user)

    override fun getResourceByMessage(
        message: ChatMessage4,
    ): LightInteractionCommonResource? =
        manager.getResourceByMessage(message)

    override fun refresh() {
        manager.refresh()
    }

    override fun setLastReadTime(
        fromId: Long,
        toId: String,
    ) {
        manager.setLastReadTime(fromId, toId)
    }

    override fun getTemplateId(key: String): String = manager.getTemplateId(key)

    override fun sendMessage(
        list: String,
        draft: String,
        stage: String,
        cursor: Map<String, String>,
        group: Map<String, String>,
        config: ReferenceInfo?,
        anchorTag: AttachmentComponent?,
        data: Serializable?,
        message: Int?,
        directContent: SendListener?,
        reason: BaseHeaderComponent?,
    ) {
        manager.sendMessage(list, draft, stage, cursor, group, config, anchorTag, data, message, directContent, reason)
    }
}
