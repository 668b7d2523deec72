package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationInputInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCCreationResultInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCOriginInfo
import com.ss.android.ugc.aweme.aigc.quality.mob.definitions.AIGC
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCSocialModel
import com.ss.android.ugc.aweme.creative.model.common.PromptJsonModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.model.AITheaterContextModel
import com.ss.android.ugc.aweme.theater.model.AITheaterCreationModel
import com.ss.android.ugc.aweme.theater.model.AITheaterExtraModel
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.model.AITheaterSessionModel
import com.ss.android.ugc.aweme.theater.model.WritableAITheaterGenerationModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher

/**
 * Holds the helpers that create, reset and fill the theater model stored in a CreativeModel's
 * aigcBusinessModel; all of them change the CreativeModel they are given in place.
 */
object AITheaterCreationUtils {

  /**
   * Reuses the model carried by enterParams, so the caller's instance is changed and returned.
   * Only when it has no theater model yet is one built through initAiTheaterModel; an existing
   * theater model is kept.
   */
  fun prepareCreativeModel(
      enterParams: IAITheaterCreationLauncher.EnterParams,
      resetCreativeInfo: Boolean,
  ): CreativeModel {
    val creativeModel = enterParams.creativeModel ?: CreativeModel()
    if (resetCreativeInfo) {
      // This must run before the session lines below, which read creationId and version from this
      // fresh CreativeInfo rather than from the old one.
      creativeModel.creativeInfo = CreativeInfo()
    }
    val aiTheaterModel = creativeModel.aigcBusinessModel.aiTheaterModel
    if (aiTheaterModel != null) {
      // Without a reset, an existing session keeps its earlier creation id and generation version.
      if (resetCreativeInfo) {
        aiTheaterModel.creationModel.sessionModel.apply {
          this.initCreationId(creativeModel.creativeInfo.creationId)
          this.initGenerationVersion(creativeModel.creativeInfo.version)
        }
      }
      return creativeModel
    }
    initAiTheaterModel(creativeModel, enterParams)
    return creativeModel
  }

  /**
   * Replaces any theater model already present. The session takes its creation id and version from
   * model.creativeInfo, so a reset of creativeInfo must come first. A null enterParams leaves the
   * consumption model and social params null.
   */
  fun initAiTheaterModel(model: CreativeModel, enterParams: IAITheaterCreationLauncher.EnterParams?) {
    val sessionModel =
        AITheaterSessionModel(
            creationId = model.creativeInfo.creationId,
            generationVersion = model.creativeInfo.version,
            aweFrom = Source.AI_THEATER.source,
        )
    val creationModel =
        AITheaterCreationModel(
            sessionModel = sessionModel,
            generationModel = WritableAITheaterGenerationModel(),
        )
    model.aigcBusinessModel.aiTheaterModel =
        AITheaterModel(
            creationModel = creationModel,
            consumptionModel = enterParams?.consumptionModel,
            extraModel =
                AITheaterExtraModel(
                    socialParams = enterParams?.socialParams,
                ),
            contextModel =
                AITheaterContextModel(
                    aigcEntranceInfo =
                        AIGCEntranceInfo(
                            entranceSource = EntranceSource.AI_THEATER,
                            creationScene = CREATION_SCENE,
                            refPageName = AIGC.RefPageName.NoNeed,
                        ),
                    aigcCreationInputInfo = AIGCCreationInputInfo(),
                    aigcCreationResultInfo = AIGCCreationResultInfo(),
                    aigcOriginInfo = AIGCOriginInfo(),
                ),
        )
    // With a null enterParams, or no entrance ref page, this writes null over any earlier
    // enterFrom.
    model.eventData.enterFrom = enterParams?.entranceInfo?.refPageName?.value
  }

  /**
   * Ensures a theater model exists, then swaps in a new creation model that keeps the current
   * session but uses a new generation model built from generationData. It also recomputes the
   * input info and sets the social params, then returns the same model.
   */
  fun applyGenerationData(
      model: CreativeModel,
      generationData: GenerationData,
      socialParams: AIGCSocialModel?,
  ): CreativeModel? {
    if (model.aigcBusinessModel.aiTheaterModel == null) {
      initAiTheaterModel(model, enterParams = null)
    }
    return model.aigcBusinessModel.aiTheaterModel?.run {

      val sessionModel = creationModel.sessionModel

      val generationModel =
          WritableAITheaterGenerationModel(
              inputBlocks = generationData.inputBlocks,
              mentionPairMap =
                  generationData.mentionPairs?.toMap(),
          )

      // Prefer the media's uri string and fall back to its original local path.
      generationModel.mediaPathList =
          generationData.mediaList.mapTo(mutableListOf()) {
                // The non-null check beside isNotNullOrEmpty lets the compiler treat uriString as
                // non-null. For example, an empty uristring with originLocalUriPath "/a" yields
                // "/a".
                val uriString = it.uristring
                if (uriString.isNotNullOrEmpty() && uriString != null) uriString else it.originLocalUriPath
              }
              .filterTo(mutableListOf()) {
                // Entries whose chosen path is still null or empty are dropped, so the path list
                // can be shorter than mediaList.
                it.isNotNullOrEmpty()
              }
      // Maps each input block in order to one prompt entry. A "mention" block stores its user's
      // cameo id, which is null when userItem is null. Every other block type stores its content
      // as text.
      val promptJsonModelList =
          generationData.inputBlocks.map { inputBlock ->
            if (inputBlock.type == "mention") {
              PromptJsonModel(
                  type = PromptContentType.CAMEO_ID.value,
                  content = inputBlock.userItem?.cameoId,
              )
            } else {
              PromptJsonModel(
                  type = PromptContentType.TEXT.value,
                  content = inputBlock.content,
              )
            }
          }

      // A prompt that cannot be serialized is stored as empty text.
      generationModel.promptText =
          try {
            // A null result from the serializer is also stored as empty text.
            GsonHelper.toJson(promptJsonModelList) ?: ""
          } catch (e: Exception) {
            ""
          }
      // Any generation data that an earlier call stored in the old creation model is discarded
      // here.
      creationModel =
          AITheaterCreationModel(
              sessionModel = sessionModel,
              generationModel = generationModel,
          )
      contextModel.aigcCreationInputInfo = buildInputInfo(generationData)
      extraModel.socialParams = socialParams
      model
    }
  }

  /**
   * Derives the input analytics from generationData. With a null mentionList, cameoIds, users and
   * relations stay null and usernumber is 0. Mentions lacking a cameo id, uid or relation type are
   * skipped in those lists, so three mentions with one missing uid give usernumber 3 but only two
   * users.
   */
  fun buildInputInfo(generationData: GenerationData): AIGCCreationInputInfo {
    val profileService = pluggableSpi(AITheaterProfileService::class.java)
    // When no profile service is found, activateFunction and faceidCreatedWay fall back to empty
    // strings.
    val metricsInfo = profileService?.theaterCameoConfig?.cameoMetrics
    return AIGCCreationInputInfo(
        isControlBtnEnable = generationData.btnEnable,
        cameoIds = generationData.mentionList?.mapNotNull { it.cameoId }?.let { AIGCMobUtils.joinToParam(it) },
        users = generationData.mentionList?.mapNotNull { it.uid }?.let { AIGCMobUtils.joinToParam(it) },
        usernumber = generationData.mentionList?.size ?: 0,
        relations =
            generationData.mentionList?.mapNotNull { it.relationType?.lowercase() }?.let {
              AIGCMobUtils.joinToParam(it)
            },
        activateFunction = metricsInfo?.activateFunction.orEmpty(),
        faceidCreatedWay = metricsInfo?.faceidCreatedWay.orEmpty(),
        hasCameoMention = generationData.mentionList.orEmpty().any {
          it.isCameoMention()
        },
        inputWordCount = generationData.inputBlocks.sumOf {
          // Only "text" blocks count, by character length. For example, a text block "hi" followed
          // by a mention block gives 2.
          if (it.type == "text") it.content?.length ?: 0 else 0
        },
        promptSource = PromptSource.EDIT_NOW,
        // Mention pairs only count when the generation follows them.
        pairNumber = if (generationData.isFollow) generationData.mentionPairs?.size ?: 0 else 0,
        hasMedia = generationData.mediaList.isNotEmpty(),
    )
  }

  /**
   * Serves as the creation scene of the entrance info that initAiTheaterModel builds.
   */
  private val CREATION_SCENE =
      AICreationScene.PROACTIVE_CRT_POST
}
