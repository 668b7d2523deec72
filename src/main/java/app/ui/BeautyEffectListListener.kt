/*
 * Handles the result of fetching an effect list for a fixed batch of beauties, and only logs a
 * failure. On success, beauties whose unzip path appears among the returned effects are tracked.
 * Those that are not excluded, are available and are selected get their composer info built, added
 * as nodes and marked applied. Each such beauty's state is set to 4, then the collected info, the
 * available beauties and the state map are published.
 */
package app.ui

import com.ss.android.ugc.aweme.beauty.ComposerBeauty
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

import java.util.ArrayList

class BeautyEffectListListener(
    val manager: BeautyComposerManager,
    val beauties: ArrayList<ComposerBeauty>
) : IFetchEffectListListener {

    override fun onFail(exceptionResult: ExceptionResult?) {
        BeautyLogger.log(
            buildString {
                append("[downloadEffects]-opt failed logId:").append(exceptionResult?.logId).append(", ").append(exceptionResult)
            }
        )
    }

    override fun onSuccess(response: Any?) {
        // Unchecked cast; a null response skips everything below, including the state updates.
        val effectList = response as List<Effect>?
        BeautyLogger.logDebug(
            buildString {
                append("[downloadEffects]-opt success: response: ").append(effectList?.formatEffectList())
            }
        )
        effectList?.let { list ->
            val result = mutableListOf<BeautyComposerInfo>()
            val states = manager.effectStates.value
            val availableBeauties = beauties.filter { beauty ->
                list.any {
                    beauty.effect.unzipPath == it.unzipPath
                }
            }
            for (beauty in availableBeauties) {
                manager.beautyTracker.track(beauty)
                val infoList = mutableListOf<BeautyComposerInfo>()
                // The beauty's own selected flag counts only when it has a stored selected state;
                // otherwise the manager's default decides.
                if (!manager.isExcluded(beauty)
                    && BeautyAvailability.isAvailable(beauty)
                    && if (BeautyAvailability.hasSelectedState(beauty)) beauty.selected else manager.isSelectedDefault(beauty)
                ) {
                    // An empty info list leaves the beauty unapplied, so it adds nothing to
                    // result.
                    manager.buildInfoList(beauty, fallbackDict = false, replaceChildItem = false, reverseNode = false).takeUnless {
                        it.isEmpty()
                    }?.let { infoList2 ->
                        beauty.add2Nodes = true
                        BeautyNodeUtils.addInfoList(manager, BeautyComposerInfoList(infoList2))
                        infoList.addAll(infoList2)
                        manager.onBeautyApplied(beauty)
                        manager.faceDetector.updateFaceDetect(beauty.needFaceDetect())
                    }
                }
                result.addAll(infoList)
                // Set for every available beauty, applied or not; nothing is stored when the state
                // map is null.
                states?.put(beauty.effect.unzipPath, 4)
            }
            EffectLiveDataUtils.setValueOnMainThread(manager.resultLiveData, result)
            EffectLiveDataUtils.setValueOnMainThread(manager.matchedLiveData, availableBeauties)
            states?.let { manager.effectStates.postValue(it) }
        }
    }
}
