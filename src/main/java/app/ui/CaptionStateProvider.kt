package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.translation.service.ICLATranslatabilityService
import kotlin.jvm.internal.AFwS184S0000000_10

object CaptionStateProvider {
  val captionCache: LruCache9<String, CaptionSettings> = LruCache9(10)
  
  val lazyArray: MutableLazy<*> =
    LazyFactory2.lazy(AFwS184S0000000_10.`get$arr$`(617))
  
  init {
    if (PrecalculateSubtitleFlag.enabled) {
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(ConfigHolder125.getConfig()), null, null, PlaySubtitlePreloadCoroutine(null), 3)
      CoroutineLauncher6.launch(CoroutineScopeFactory2.create(ConfigHolder125.getConfig()), null, null, PlaySubtitleConfigCollector(null), 3)
    }
  }
  
  fun getCaptionState(aweme: Aweme): CaptionSettings? {
    val settings = captionCache.get(aweme.aid)
    if (settings != null) return settings
    val captionModel0 = aweme.video?.captionModel
    var model = captionModel0 ?: return null
    val result: ICLATranslatabilityService = PreloadDecider.translatabilityService
    val z = result.isTranslatable(aweme, null, null, null)
    val z2 = CaptionStrategyServiceProxy.delegate.isStrategyApplicable(aweme)
    val claEnabled = result.isTranslatable(aweme, null, true, null)
    val creator = z || claEnabled && z2
    val subId: Int = if (!creator) {
      val dubbingItem = if (!AwemeUtils.isDubbingAllowed(aweme, true)) AwemeUtils.findDubbingCaptionItem(aweme) else null
      dubbingItem?.subId ?: -1
    } else {
      // Prefer the caption in the system language, then one supplied by the translation service
      val systemLanguage = AwemeUtils.languageService.getSystemLanguage()
      val match = model.captionList?.find { it.languageCode == systemLanguage }
      if (match != null) {
        match.subId
      } else {
        val item = TranslationServiceProxy.service.getCaptionItemModel(aweme, systemLanguage)
        if (item != null) {
          val list = ListUtils.plus(item, model.captionList ?: EmptyList2)
          model = model.copy(
            model.hasOriginalAudio,
            model.enableAutoCaption,
            model.originalCaptionLanguage,
            list,
            model.creatorEditedCaptionId,
            model.appearance,
            model.position,
            model.captionsType,
            model.noOriginalCaptionReasonV2,
            model.duplicateLanguages,
            model.isAuthorDubbingQualified,
          )
          item.subId
        } else if (AwemeUtils.isDubbingAllowed(aweme, true)) {
          -1
        } else {
          AwemeUtils.findDubbingCaptionItem(aweme)?.subId ?: -1
        }
      }
    }
    aweme.aid
    val entries = model.captionList?.map { Pair(it.languageCode, it.subId) }
    entries.toString()
    val captionSettings = CaptionSettings(true, subId, z2, model, 20)
    ServiceLocator28.instance().cacheCaptionState(aweme, captionSettings)
    captionCache.put(aweme.aid, captionSettings)
    return captionSettings
  }
}
