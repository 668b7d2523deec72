/*
 * Listens for C2PA read results and records them against the current creation, and marks how a
 * crash-restored draft's C2PA read is recovered. onCreate runs init, which registers with EventBus
 * only when crash-recover read is enabled and then sets c2paReadRecoverType; onDestroy
 * unregisters. Both handlers are sticky main-thread subscribers, so an event posted before
 * registration is still delivered once the presenter registers.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class C2paReadPresenter(
    override val diContainer: DiContainer
) : BaseComponent3(), C2paComponentApi, ApiComponentOwner {

    val publishEditModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val editAutoSaveDraftApi: EditAutoSaveDraftApi by DiProvider.injectApi(diContainer, EditAutoSaveDraftApi::class.java, null)

    override fun getApiComponent(): ApiComponent {
        asHost()
        return this
    }

    fun asHost(): C2paComponentApi = this

    override fun onCreate() {
        super.onCreate()
        this.init()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private fun init() {
        if (C2paSettings.isCrashRecoverReadEnabled()) {
            EventBus.getDefault().register(this)
        }
        this.updateC2paReadRecoverType()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleReadC2PAFinishEvent(event: ReadC2PAFinishEvent) {
        val aigcInfoHolder = C2paReadManager.getAigcInfoHolder(publishEditModel)
        val container = diContainer
        // Only this non-deferred path turns auto-save off before recording; the deferred path
        // records once LazyApiLoader reports the draft API ready.
        if (!EditSceneUtils.isDeferred(publishEditModel)) {
            val draftApi = container.findApi(null, EditAutoSaveDraftApi::class.java)
            draftApi?.setAutoSaveEnabled(false)
            // Finish is recorded only when one of the holder's infos carries the event's
            // bucketTaskId, so events for other tasks are ignored.
            val matchedInfo = aigcInfoHolder.aigcInfos.firstOrNull { info ->
                info?.bucketTaskId == event.bucketTaskId
            }
            if (matchedInfo != null) {
                C2paReadManager.recordReadFinished(publishEditModel.getCreativeInfo().getCreationId(), event.bucketTaskId)
            }
            return
        }
        // The draft api is not available yet, handle the event once it is ready
        container.get(LazyApiLoader::class.java, null).whenApiReady(EditAutoSaveDraftApi::class.java) {
            val matchedInfo = aigcInfoHolder.aigcInfos.firstOrNull { info ->
                info?.bucketTaskId == event.bucketTaskId
            }
            if (matchedInfo != null) {
                C2paReadManager.recordReadFinished(publishEditModel.getCreativeInfo().getCreationId(), event.bucketTaskId)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleReadC2PAWithoutCreationInfoEvent(event: ReadC2paWithoutInfoEvent) {
        val editModel = publishEditModel
        val creationId = editModel.getCreativeInfo().getCreationId()
        val bucketTaskId = event.bucketTaskId
        val value = event.value
        // Stores the value under "<creationId>+<bucketTaskId>", failures are ignored
        runCatching {
            // For creation "c1" and task 7 the key is "c1+7".
            val key = "$creationId+$bucketTaskId"
            C2paReadManager.getKeyValueStore().storeString(key, value)
        }
    }

    /**
     * The field is set only when the setting is on, the model is eligible and it comes from a
     * restore; otherwise it keeps its value.
     */
    private fun updateC2paReadRecoverType() {
        if (C2paSettings.isCrashRecoverReadEnabled() &&
            EditModelUtils.isEligible(publishEditModel) &&
            publishEditModel.isFromRestoreRecover()
        ) {
            val hasRecord = C2paReadManager.hasC2paRecord(publishEditModel.getCreativeInfo())
            // 2 when a C2PA record exists; otherwise 1 if the AIGC source type is 2, else 0.
            publishEditModel.creativeModel.commonMobModel.c2paReadRecoverType = if (!hasRecord) {
                if (EditModelSync.getAigcSourceType(publishEditModel) == 2) 1 else 0
            } else {
                2
            }
        }
    }
}
