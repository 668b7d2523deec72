/*
 * Chooses which publisher handles a publish request from the publish model's flags and edit model.
 * createPublishTask tests the cases in a fixed order, and the first match wins: DM edit-save,
 * draft type, TTEP or edit save, bulletin DM group shot, DM media, story creation mode, and
 * finally the default NormalPublisher. Each publisher gets a fresh PublishScheduler. Most get a
 * publish id that is the session id when the unify experiment is on, or a new id from
 * PublishIdFactory otherwise. The companion also holds a lazily built executor that all instances
 * share.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.social.creation.api.SocialCameraEditorService
import com.ss.android.ugc.aweme.wavepublish.dm.service.IDM2CreativeService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PublishTaskCreator : PublishTaskFactory {
  companion object {
    @JvmField
    val executorLazy: Lazy<ExecutorService> = lazy {
      if (EnableAdjustExecutorService.isEnable()) {
        val availableProcessors =
          kotlin.runCatching { Runtime.getRuntime().availableProcessors() }.getOrDefault(6)
        ThreadPoolExecutor(
          1,
          availableProcessors, 2L, TimeUnit.SECONDS, LinkedBlockingQueue(),
          PublishWaveThreadFactory(), ThreadPoolExecutor.AbortPolicy()
        )
      } else {
        Executors.newSingleThreadExecutor(PublishWaveThreadFactory())
      }
    }

    @JvmStatic
    fun createDefaultPublisher(
      publishContext: PublishContext,
      paramsHolder: PublishParamsHolder
    ): NormalPublisher {
      // The same id rule is repeated in createPublishTask for the TTEP, DM and story branches.
      val publishId = if (EnableUnifyPublishIdExp.isEnableUnifyPublishIdEnabled()) {
        publishContext.sessionId
      } else {
        PublishIdFactory.create()
      }
      return NormalPublisher(
        publishContext, publishId, paramsHolder,
        PublishScheduler()
      )
    }

  }

  @JvmField
  val dmCreativeServiceLazy = lazy {
    kotlin.runCatching {
      return@runCatching pluggableSpi(IDM2CreativeService::class.java)
    }.getOrNull()
  }

  override fun createPublishTask(
    publishContext: PublishContext,
    sessionId: String,
    paramsHolder: PublishParamsHolder?
  ): ResultCallback {
    val publishModel = publishContext.publishModel
    val videoPublishEditModel = publishModel.editModel as? VideoPublishEditModel
    val isFromDm = videoPublishEditModel?.isEnterFromDM ?: false
    // This is checked before the generic edit-save branch, so a DM edit-save goes to
    // SaveLocalPublisher, which always gets a fresh id whatever the experiment.
    if (publishModel.isEditSave && DmChecker.isDmEntry(isFromDm)) {
      return SaveLocalPublisher(
        publishContext, PublishIdFactory.create(),
        PublishScheduler()
      )
    }
    // publishType 3 goes to DraftPublisher, which gets no publish id and needs no paramsHolder.
    if (publishModel.publishType == 3) {
      return DraftPublisher(publishContext, PublishScheduler())
    }
    val isSaveTtep = publishModel.isTTEPSave

    // A TTEP save, or an edit save from outside DM, lands here.
    if (isSaveTtep || publishModel.isEditSave) {
      val publishId = if (EnableUnifyPublishIdExp.isEnableUnifyPublishIdEnabled()) {
        publishContext.sessionId
      } else {
        PublishIdFactory.create()
      }
      return TtepSavePublisher(
        publishContext, publishId,
        PublishScheduler()
      )
    }
    val draftEditModel = publishModel.editModel

    val isFromBulletin =
      (draftEditModel as? VideoPublishEditModel)?.isEnterFromBulletin ?: false
    // A bulletin DM group shot goes straight to the default publisher, before the DM media check,
    // so it never reaches the DM publishers.
    if (isFromBulletin && publishModel.editModel is VideoPublishEditModel) {
      val creativeModel = (publishModel.editModel as VideoPublishEditModel?)?.creativeModel
      if (creativeModel != null && DmGroupShotChecker.isDmGroupShot(creativeModel)) {
        // From here on every branch needs paramsHolder; a null value throws
        // IllegalArgumentException.
        return createDefaultPublisher(publishContext, requireNotNull(paramsHolder))
      }
    }

    if (publishModel.editModel is VideoPublishEditModel &&
      (publishModel.editModel as VideoPublishEditModel?)?.creativeModel?.dmMediaModel != null
    ) {
      requireNotNull(paramsHolder)
      val publishId = if (EnableUnifyPublishIdExp.isEnableUnifyPublishIdEnabled()) {
        publishContext.sessionId
      } else {
        PublishIdFactory.create()
      }
      val dmMediaModel =
        (publishModel.editModel as? VideoPublishEditModel)?.creativeModel?.dmMediaModel
      // Media type 0, 2 or 4 picks the group publisher; any other type, such as 1, picks the DM
      // publisher.
      if (publishModel.editModel is VideoPublishEditModel && (publishModel.editModel as VideoPublishEditModel?)?.creativeModel?.dmMediaModel != null &&
        (
            dmMediaModel?.type == 0 ||
                dmMediaModel?.type == 2 ||
                dmMediaModel?.type == 4
            )
      ) {
        return requireNotNull(dmCreativeServiceLazy.value).createGroupPublisher(
          publishContext, publishId,
          paramsHolder, PublishScheduler()
        )
      }
      return requireNotNull(dmCreativeServiceLazy.value).createDmPublisher(
        publishContext, publishId, paramsHolder,
        PublishScheduler()
      )
    }
    if (publishModel.editModel is VideoPublishEditModel) {
      // Story creation mode hands publishing to the social camera editor service; a null service
      // throws.
      if (PublishEditHelper3.isStoryCreationMode((publishModel.editModel as VideoPublishEditModel))) {
        requireNotNull(paramsHolder)
        val publishId = if (EnableUnifyPublishIdExp.isEnableUnifyPublishIdEnabled()) {
          publishContext.sessionId
        } else {
          PublishIdFactory.create()
        }
        return requireNotNull(pluggableSpi(SocialCameraEditorService::class.java)).openEditorPage(
          publishContext,
          publishId, paramsHolder, PublishScheduler()
        )
      }
      // A text-publish upload model gets the default publisher, the same result as the fallthrough
      // below.
      if ((publishModel.editModel as VideoPublishEditModel).textPublishUploadModel != null) {
        return createDefaultPublisher(publishContext, requireNotNull(paramsHolder))
      }
    }
    // This fallback also covers edit models that are not a VideoPublishEditModel.
    return createDefaultPublisher(publishContext, requireNotNull(paramsHolder))
  }
}
