package app.ui

import com.ss.android.ttve.nativePort.TEVideoUtils
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreException
import com.ss.android.ugc.aweme.draft.model.DraftFileRestoreResult
import com.ss.android.ugc.aweme.mvtheme.MvCreateVideoData
import com.ss.android.ugc.aweme.services.effect.EffectService
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS228S0000000_7

class MvCreateRestoreTask(params: DraftRestoreParams) 
    : DraftEffectRestoreHandler() {

    override val mvEffectPlatform: EffectPlatformApi
    override val stage: Int = 6

    override val params: DraftRestoreParams
    override val priority: Int = 900

    init {
        mvEffectPlatform = if (PreviewFeatureGate.isAvailable()) {
            val effectService = EffectService.Companion.getInstance()
            effectService.createMvEffectPlatform(ServiceLocator.context)
                ?: EffectPlatformFactory.create(ServiceLocator.context, AFwS228S0000000_7.`get$arr$`(337))
        } else {
            EffectPlatformFactory.create(ServiceLocator.context, AFwS228S0000000_7.`get$arr$`(338))
        }
        this.params = params
    }

    override suspend fun isRestoreNotNeeded(): Boolean {
        val carouselData = params.tempDraft.draftInfo.mvCreateVideoData
        return carouselData == null || EffectIds.isInvalidEffectId(carouselData.mvId)
    }

    override fun clearState() {
    }

    override fun getMvId(data: Any): String {
        val carouselData2 = data as MvCreateVideoData
        return carouselData2.mvId
    }

    override fun getFilesNeedingRestore(): List<MvCreateVideoData> {
        val data = params.tempDraft.draftInfo.mvCreateVideoData?.let {
            if (!EffectIds.isInvalidEffectId(it.mvId)) {
                if (CacheCleaner.isExistingLocalPath(it.mvResUnzipPath)) {
                    val result = TEVideoUtils.nativeCheckMVResourceIntegrity(it.mvResUnzipPath)
                    if (result != 0) {
                        listOf(it)
                    } else {
                        emptyList()
                    }
                } else {
                    listOf(it)
                }
            } else {
                emptyList()
            }
        }
        val mvData = data ?: emptyList()
        return mvData
    }

    override fun applyEffectUnzipPath(effect: Effect, originalEffect: Any) {
        val mvData = originalEffect as MvCreateVideoData
        mvData.mvResUnzipPath = effect.getUnzipPath()
    }

    override fun buildRestoreFailure(
        data: Int?, 
        isError: Boolean, 
        exception: DraftFileRestoreException?
    ): DraftFileRestoreResult {
        return RestoreResultFactory.createResult(this, R.string.hfz, true, exception)
    }
}
