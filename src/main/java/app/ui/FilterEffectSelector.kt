/*
 * Decides how an operation code on the effect at a list position is applied to the editor, and
 * returns whether it was accepted. Redirect effects are forwarded to a LiveData and refused. Other
 * ops are refused while the view model is cancelable before the first load, or while anchorId's
 * LiveData is true for op 5 or op 0. Op 5 and op 0 apply a downloaded effect at once or defer it
 * through postWhenReady; op 1 sends a filter selection and clears isFirstLoad.
 */
package app.ui

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.aweme.effect.FilterEffectTabFragment
import com.ss.android.ugc.aweme.effect.download.EffectDownloadController
import com.ss.android.ugc.aweme.shortvideo.model.VEEffectSelectOp
import kotlin.jvm.internal.AwS426S0200000_32

class FilterEffectSelector(val fragment: FilterEffectTabFragment) {

    fun handleEffectOp(op: Int, position: Int, effectModel: EffectModel): Boolean {
        val isGoToCapCutEffect = effectModel.isGoToCapCutEffect
        // Such an effect is only posted to the atEmoteList LiveData and reported as not handled,
        // so pendingEffectInfo is left untouched.
        if (isGoToCapCutEffect) {
            LiveDataUtil.postOrSetValue(
                fragment.editViewModel.atEmoteList.value as MutableLiveData<EffectModel>,
                effectModel
            )
            return false
        } else {
            // When cancelableOnTouchOutside is set, every op is refused until isFirstLoad is true.
            if (fragment.editViewModel.cancelableOnTouchOutside) {
                if (!fragment.isFirstLoad) {
                    return false
                }
            }
            val hasMusicPanelShown =
                fragment.editViewModel.anchorId.value as LiveData<Boolean>

            // A null LiveData value counts as false, so only an explicit true blocks ops 5 and 0;
            // op 1 still passes.
            if (hasMusicPanelShown.value == true && (5 == op || op == 0)) {
                return false
            }
            val vesdkEffect = fragment.editViewModel.timelineEffects.getEffectPoints()
            val effectId = ListProtector.get(fragment.effects, position)

            if (5 == op) {
                // Setting isFirstLoad lets a later op 1 take its branch below.
                fragment.isFirstLoad = true
                fragment.updateSelectedIndex(position)

                // Check if effect file is already downloaded
                if (fragment.downloadController != null
                    && EffectDownloadController.isDownloaded(effectId)
                ) {
                    // Reached only for a downloaded effect; otherwise the else branch defers it
                    // through postWhenReady with code 16.
                    fragment.editViewModel.selectOpData.value =
                        VEEffectSelectOp.selectTrans(effectModel)

                    if (fragment.downloadController != null) {
                        val eventHub =
                            EffectEventHub.instance()
                        eventHub?.cancelEffect(effectId)
                    }

                    if (vesdkEffect.isEmpty()) {
                        ToolsLog.error(LogTag.filterTag, "add effect fail")
                    } else {
                        // The last effect point reported by the timeline is taken as the one just
                        // added and appended to fragment.effectPoints, so the duration read next
                        // belongs to that same entry.
                        val addedEffect = ListProtector.get(
                            vesdkEffect,
                            vesdkEffect.size - 1
                        )
                        fragment.effectPoints.add(addedEffect)

                        val duration = ListProtector.get(
                            fragment.effectPoints,
                            fragment.effectPoints.size - 1
                        ).duration
                        // A duration under 100 triggers a click on bannerView; otherwise the
                        // banner is made visible (0 is View.VISIBLE) and the hint is hidden when
                        // hasMinOverlap holds.
                        if (duration < 100) {
                            fragment.bannerView.performClick()
                        } else {
                            ViewUtils5.setVisibility(fragment.bannerView, 0)
                            if (fragment.hasMinOverlap()) {
                                (fragment.hintVisibleLiveData.value as MutableLiveData<Boolean>).value =
                                    false
                            }
                        }
                    }

                    fragment.effectAdapter.notifyOp(position, 16)
                } else {
                    fragment.postWhenReady(AwS426S0200000_32(fragment, effectId, 16))
                }
            } else if (op == 0) {
                fragment.isFirstLoad = true
                if (fragment.messageHandlerEnabled) {
                    fragment.effectSelectionState.activate(position)
                }
                fragment.updateSelectedIndex(position)
                if (fragment.downloadController != null
                    && EffectDownloadController.isDownloaded(effectId)
                ) {
                    // An empty resDir is only logged with the effect key; the filter is still
                    // added.
                    if (TextUtils.isEmpty(effectModel.resDir)) {
                        ServiceLocator30.get().eventLogger.logSimpleEvent(
                            "applyFilter_resdir_null:" + (effectModel.key ?: "")
                        )
                    }
                    fragment.addFilterEffect(op, effectModel)

                    if (fragment.downloadController != null) {
                        val eventHub =
                            EffectEventHub.instance()
                        eventHub?.cancelEffect(effectId)
                    }

                    fragment.effectAdapter.notifyOp(position, 16)
                } else {
                    // Not yet downloaded: applied later through postWhenReady with code 17, and
                    // notifyOp is skipped.
                    fragment.postWhenReady(AwS426S0200000_32(fragment, effectId, 17))
                }
            } else if (1 == op && fragment.isFirstLoad) {
                // Clearing isFirstLoad makes a repeated op 1 skip this branch until op 5 or op 0
                // runs again.
                fragment.isFirstLoad = false
                if (fragment.messageHandlerEnabled) {
                    fragment.effectSelectionState.deactivate(position)
                }
                if (fragment.downloadController != null
                    && EffectDownloadController.isDownloaded(effectId)
                ) {
                    ViewUtils5.setVisibility(fragment.bannerView, 0)
                    fragment.editViewModel.selectOpData.value =
                        VEEffectSelectOp.selectFilter(op, effectModel)

                    if (fragment.hasMinOverlap()) {
                        (fragment.hintVisibleLiveData.value as MutableLiveData<Boolean>).value =
                            false
                    }
                }
            }

            // Reached by every op that passed the early checks, including op 1 when isFirstLoad
            // was false and any other op code; all of these return true.
            fragment.pendingEffectInfo.op = op
            fragment.pendingEffectInfo.index = position
            fragment.pendingEffectInfo.model = effectModel
            return true
        }
    }
}
