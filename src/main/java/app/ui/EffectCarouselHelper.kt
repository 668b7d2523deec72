package app.ui

import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.repository.params.FetchMode
import com.ss.android.ugc.aweme.verify.EffectFullWidthHorizontalCarouselAB
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.abtest.EnableHCInDuetExperiment
import kotlin.jvm.internal.AFwS199S0000000_21
import lambda.CaptureObserver
import lambda.SecondaryObserver
import settings.AppContextHolder8

object EffectCarouselHelper {

    @JvmStatic
    fun prefetchEffect(panelStateInfo: PanelStateInfo, effect: Effect?) {
        if (CreativeToolsShootingPrefetchFlag.isEnabled()) {
            panelStateInfo.stickerComponent().downloadManager().enqueue(DownloadRequest5(effect, true, null, 4), true)
        }
    }

    @JvmStatic
    fun observeHorizontalEffects(context: ShortVideoContext, panelStateInfo: PanelStateInfo, owner: LifecycleOwner) {
        val repository = panelStateInfo.stickerComponent().repository()

        val result1 = repository.panelLiveData(null, true, true, panelStateInfo.currentState().flag)
        result1.observe(owner, SecondaryObserver(repository, owner, 22))

        if (!EffectFullWidthHorizontalCarouselAB.isEnabled()) {
            return
        }

        var fetchMode: Int? = null
        if (EnableHCInDuetExperiment.isDuetInFWHC(context)) {
            fetchMode = 2
        }

        val keys = ShootContextUtils.getEffectKeys(context)
        val result2 = panelStateInfo.stickerComponent().repository().horizontalLiveData(keys, false, FetchMode.DEFAULT, fetchMode)

        if (AppContextHolder8.instance().getShootingPrefetchFirstEffectEnabled() || CreativeToolsShootingPrefetchFlag.isEnabled()) {
            result2.observe(owner, SecondaryObserver(result2, panelStateInfo, 23))
        }
    }

    @JvmStatic
    fun observeEffects(context: ShortVideoContext, panelStateInfo: PanelStateInfo, owner: LifecycleOwner) {
        val lazyCheck = LazyFactory2.create(
            AFwS199S0000000_21.`get$arr$`(646)
        )

        if (EffectFullWidthHorizontalCarouselAB.isEnabled()) {
            val keys = ShootContextUtils.getEffectKeys(context)
            panelStateInfo.stickerComponent().repository().setKeys(keys)
        }

        val shouldSkipPanelLoad = lazyCheck.value as Boolean
        if (shouldSkipPanelLoad) {
            observeHorizontalEffects(context, panelStateInfo, owner)
        } else {
            val repository = panelStateInfo.stickerComponent().repository()
            repository.panelLiveData(null, true, true, false).observe(
                owner,
                CaptureObserver(repository, panelStateInfo, owner, 7)
            )
            observeHorizontalEffects(context, panelStateInfo, owner)
        }
    }
}
