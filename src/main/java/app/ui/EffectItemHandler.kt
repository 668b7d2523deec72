/*
 * Translates item events from an EditEffectPanel's list into panel state changes, downloads and
 * callbacks, reading and writing the panel's fields directly and holding no state of its own.
 * Clicks pass a login gate before reaching panel.onSelected. onItemSelected resolves the effect
 * for a data position, then branches on listPosition: 5 starts a download or confirms a downloaded
 * effect and prefetches neighbours, 1 releases a pending load, and the remaining cases apply or
 * toggle the selection. Whenever it returns true it has recorded listPosition, dataPosition and
 * the model in panel.selectedPoints.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.effect.EffectModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

import kotlin.math.min

class EffectItemHandler(
    val panel: EditEffectPanel,
) : EffectListItemListener {

    /**
     * Header rows shift list positions: with 2 headers, list position 5 maps to data position 3.
     */
    override fun toDataPosition(listPosition: Int): Int {
        return listPosition - panel.headerAdapter.headerCount
    }

    override fun onItemClick(position: Int, effectModel: EffectModel) {
        // A visual panel whose first two items are Fake3D and then SoulScale ignores every click.
        if (panel.effectType == "visual"
            && panel.adapter.data?.getOrNull(0)?.name == "Fake3D"
            && panel.adapter.data?.getOrNull(1)?.name == "SoulScale"
        ) {
            return
        }
        val selectEffect: (Boolean) -> Unit = { afterLogin ->
            panel.onSelected(position, effectModel, afterLogin)
        }
        // Logged-out users see the login prompt first; selection then runs only on a successful
        // login, with afterLogin true, and a failed login selects nothing.
        if (!ServiceLocator.getInstance().getAccountService().isLogin()) {
            val enterFrom = panel.editModel.enterFrom
            ILoginManager.showLogin(
                panel.host.mActivity,
                "video_edit_page",
                enterFrom ?: "",
                null
            ) { success, _, _ ->
                if (success) {
                    selectEffect(true)
                }
            }
            return
        }
        selectEffect(false)
    }

    override fun isAvailable(): Boolean {
        // With clickWithScale on, the list is unavailable unless the effect state exists and
        // isFailed is false; a null state counts as unavailable.
        return !(panel.config.clickWithScale
            && panel.viewModel.effectStateLiveData.value?.isFailed != false)
    }

    override fun isEmptyVisible(): Boolean {
        // A null lastVisibleState counts as visible.
        return panel.showEmptyTip && panel.lastVisibleState != false
    }

    override fun getEffect(position: Int): Effect {
        return ListProtector.get(panel.effectList, position)
    }

    override fun isEditingEffect(effectId: String): Boolean {
        // A null effectSetLazy means not editing.
        return panel.config.enableEditingEffect && panel.effectSetLazy
            ?.containsEffectIds("editingeffect", listOf(effectId)) == true
    }

    override fun getSelectedKey(): String? {
        // Third element of the selected-point triple: the model key stored by onItemSelected, or
        // an empty string after a deselect.
        return panel.viewModel.getSelectedPointLiveData().value?.third
    }

    override fun onItemSelected(
        listPosition: Int,
        dataPosition: Int,
        effectModel: EffectModel,
    ): Boolean {
        // Rejects only positions beyond both lists, so an index valid for effectModels alone still
        // goes on to the id lookup below.
        if (dataPosition >= panel.effectList.size
            && dataPosition >= panel.effectModels.size) {
            return false
        }

        var effect = panel.effectList.getOrNull(dataPosition)
        // Prefer the effect whose id matches the model, keep the positional one otherwise
        if (effect == null || effect.effectId != effectModel.key) {
            // Example: if position 3 holds id a but the model key is b, the first effect with id b
            // is used; with no match, the effect at position 3 is kept.
            effect = panel.effectList.find { it.effectId == effectModel.key } ?: effect
        }
        if (effect == null) {
            return false
        }

        // A CapCut-flagged model at listPosition 5 is posted to goToCapCutLiveData and is neither
        // selected nor recorded.
        if (effectModel.isGoToCapCutEffect && listPosition == 5) {
            panel.viewModel.goToCapCutLiveData
                .postOrSetValue(effectModel)
            return false
        }

        // The callback can veto the selection; a null callback allows it.
        if (panel.callback?.onSelectAllowed(listPosition) == false) {
            return false
        }

        run selection@{
            if (listPosition == 5) {
                // Marks a load in progress so that a later listPosition 1 event releases it.
                panel.pendingLoad = true
                if (EmptyChecker.isMotion(panel.effectType)
                    && panel.config.showMotionTab
                ) {
                    panel.sourceHelper.activate(dataPosition)
                }

                var isDownloading = false
                // Only an effect that is not downloaded is downloaded and recorded here; a
                // downloaded one is marked loaded and its item type is set to 16.
                if (!panel.downloadController.isDownloaded(effect)) {
                    isDownloading = true
                    val downloadEffect: () -> Unit = {
                        panel.downloadEffect(effect)
                    }
                    // Defer the download until the compliance notice has been confirmed
                    if (!ComplianceNoticeState.isConfirmed()) {
                        panel.pendingEffectInfo = downloadEffect
                        // Without confirmation the download is stored in pendingEffectInfo instead
                        // of running now, and the notice is shown.
                        panel.deferredAction.register()
                        ComplianceNoticeHelper.show(panel.getView().context, true)
                    } else {
                        downloadEffect()
                    }
                    panel.selectedPoints.position = listPosition
                    panel.selectedPoints.index = dataPosition
                    panel.selectedPoints.model = effectModel
                    panel.callback?.onEffectDownloading(effectModel.key)
                } else {
                    LoadingUnifyHelper.markLoaded(effect, "editEffect_icon")
                    panel.adapter.setItemType(dataPosition, 16)
                }
                if (panel.config.enableLoadingUnify) {
                    // packPrefetchAtPrev
                    val prevPrefetchList = arrayListOf<Int>()
                    if (dataPosition - 1 >= 0) {
                        // Walks left from dataPosition, collecting undownloaded indices until
                        // leftPrefetchCount is reached or index 0 is passed, and marks downloaded
                        // ones as loaded. Example: dataPosition 4, leftPrefetchCount 2, effect 3
                        // downloaded, 2 and 1 not: collects 2 and 1.
                        var prePosition = dataPosition.coerceIn(0, panel.effectList.lastIndex) - 1
                        while (prePosition > -1) {
                            val prevEffect = ListProtector.get(panel.effectList, prePosition)
                            if (!panel.downloadController.isDownloaded(prevEffect)) {
                                prevPrefetchList.add(prePosition)
                            } else {
                                // 本地效果做一下 Unify
                                LoadingUnifyHelper.markLoaded(ListProtector.get(panel.effectList, prePosition), "editEffect_icon")
                            }
                            if (prevPrefetchList.size == panel.config.leftPrefetchCount) {
                                break
                            }
                            prePosition -= 1
                        }
                    }
                    // packPrefetchAtNext
                    val postPrefetchList = arrayListOf<Int>()
                    if (dataPosition + 1 < panel.effectList.size) {
                        // Mirrors the left walk to the right, stopping at rightPrefetchCount or at
                        // the end of the list.
                        var postPosition = dataPosition.coerceIn(0, panel.effectList.lastIndex) + 1
                        val sizeCount = panel.effectList.size
                        while (postPosition < sizeCount) {
                            val postEffect = ListProtector.get(panel.effectList, postPosition)
                            if (!panel.downloadController.isDownloaded(postEffect)) {
                                postPrefetchList.add(postPosition)
                            } else {
                                // 本地效果做一下 Unify
                                LoadingUnifyHelper.markLoaded(ListProtector.get(panel.effectList, postPosition), "editEffect_icon")
                            }
                            if (postPrefetchList.size == panel.config.rightPrefetchCount) {
                                break
                            }
                            postPosition += 1
                        }
                    }
                    val prefetchPositionList = arrayListOf<Int>()
                    prefetchPositionList.addAll(prevPrefetchList)
                    prefetchPositionList.addAll(postPrefetchList)
                    // Left neighbours start first, nearest first, then right neighbours, also
                    // nearest first.
                    if (prefetchPositionList.isNotEmpty()) for (index in prefetchPositionList) {
                        panel.downloadController.startDownload(ListProtector.get(panel.effectList, index), false)
                    }
                } else if (ServiceLocator.getInstance().getPrefetchSettings().getPrefetchMode() >= 0) {
                    val list = arrayListOf<Int>()
                    // Example: size 10, prefetchCount 3 and dataPosition 4 check indices 5 to 7;
                    // near the end, count is capped at the list size.
                    val count = min(panel.effectList.size, panel.config.prefetchCount + dataPosition + 1)
                    for (index in (dataPosition + 1) until count) {
                        val postEffect = ListProtector.get(panel.effectList, index)
                        if (!panel.downloadController.isDownloaded(postEffect)) {
                            list.add(index)
                        } else {
                            // 本地效果做一下 Unify
                            LoadingUnifyHelper.markLoaded(ListProtector.get(panel.effectList, index), "editEffect_icon")
                        }
                    }
                    if (list.isNotEmpty()) for (index in list) {
                        panel.downloadController.startDownload(ListProtector.get(panel.effectList, index), false)
                    }
                }
                // A started download returns true here, skipping the apply step and
                // markEffectUsed.
                if (isDownloading) {
                    return true
                }
            } else if (!EmptyChecker.isTrans(panel.effectType)) {
                if (listPosition == 1) {
                    if (panel.pendingLoad) {
                        panel.pendingLoad = false
                        if (EmptyChecker.isMotion(panel.effectType)
                            && panel.config.showMotionTab
                        ) {
                            panel.sourceHelper.deactivate(dataPosition)
                        }
                        panel.callback?.onEffectReleased(effectModel)
                    }
                }
                return@selection
            }

            // With clickWithScale on, the newest applied point is appended to selectedPointKeys
            // and applied at once when its duration is under 100.
            if (panel.config.clickWithScale) {
                panel.callback?.onEffectSelected(effectModel, dataPosition, false)
                val pointModels = panel.viewModel.getEffectController().getAppliedPoints()
                if (pointModels.isNotEmpty()) {
                    val key = ListProtector.get(pointModels, pointModels.size - 1)
                    panel.selectedPointKeys.add(key)
                    if (key.duration < 100) {
                        panel.applySelectedPointKey()
                    }
                } else {
                    ToolsLog.error(LogTags.TAG, "add effect fail")
                }
                panel.callback?.onEffectsChanged(panel.effectType, panel.selectedPointKeys)
            } else {
                val callback = panel.callback
                // Selecting the current item again deselects it if the callback agrees, resetting
                // selectedIndex to -1 and the selected point to (0, 0, "").
                if (panel.selectedIndex == dataPosition && callback?.onEffectDeselect(effectModel) == true) {
                    panel.selectedIndex = -1
                    panel.viewModel.getSelectedPointLiveData()
                        .setValue(Triple(0, 0, ""))
                    panel.callback?.onEffectCleared()
                    panel.adapter.notifyItemChanged(dataPosition)
                } else if (true == panel.callback?.onEffectSelected(effectModel, dataPosition, false)) {
                    // Both the previous row and the new row are refreshed.
                    val previousPosition = panel.selectedIndex
                    panel.selectedIndex = dataPosition
                    panel.viewModel.getSelectedPointLiveData().setValue(
                        Triple(panel.selectedIndex, 0, effectModel.key)
                    )
                    panel.adapter.notifyItemChanged(previousPosition)
                    panel.adapter.notifyItemChanged(dataPosition)
                }
            }
            // Reached only when the block does not exit early, so a release event or a started
            // download does not mark usage.
            EffectServiceProvider.get()?.markEffectUsed(effect)
        }
        // Also runs after an early exit from the selection block, so a release event still updates
        // selectedPoints.
        panel.selectedPoints.position = listPosition
        panel.selectedPoints.index = dataPosition
        panel.selectedPoints.model = effectModel
        return true
    }

}
