/*
 * Collects the task view model's result flow and drives the fragment's UI from each result.
 * Loading only logs. Error opens one of two retry dialogs, chosen by whether the task config is in
 * shooting mode, and both dialogs can retry or jump to the failure page. Completion updates the
 * loading dialog from the task's antispam result and may record a reason. It then either finishes
 * with navigation flags in shooting mode, or filters the result models and reports success.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel

/**
 * mediaModels must be non-empty if the user takes a jump path, because both jump callbacks read
 * its first element and would throw on an empty list.
 */
private suspend fun ChooseAiContentFragment.observeMediaList(mediaModels: List<TikTokMediaModel>) {
    TraceBridge.begin("ChooseAiContentFragment@d5f4.observeDataChange$1")
    taskViewModel.resultStateLive.collect { result ->
        when (result) {
            is VeRecorderAsyncTaskResult.Loading -> {
                logi("任务状态：等待")
            }

            is VeRecorderAsyncTaskResult.Error -> {
                logi("任务状态：失败，原因：${result.errorMsg}")
                // Shooting mode gets a dialog with retry, jump and loading callbacks. Other modes
                // get a confirm dialog with only retry and jump.
                if (taskConfig.shooting) {
                    // Dialog提示
                    showShootingRetryDialog(
                        context = requireContext(),
                        mediaCount = taskConfig.selectMediaList.size,
                        hasSettingPreference = taskViewModel.hasSettingPreference(),
                        onRetry = {
                            logi("点击重试")
                            switchPreferenceTemp = taskViewModel.switchPreference
                            // 点击重试按钮
                            handleTaskAction(
                                ChooseAiContentTaskAction.ResetTaskState(
                                    hasPreference = true,
                                    andRetry = true
                                )
                            )
                        },
                        onJump = {
                            handleTaskAction(
                                ChooseAiContentTaskAction.ResetTaskState(
                                    hasPreference = true,
                                    andRetry = false
                                )
                            )
                            veImageViewModel.setSelectMode(ImageViewStateModel.IMAGE_MODE)
                            // 跳转到任务失败页， 并携带当前图片
                            jumpToFailPage(mediaModels[0])
                        },
                        onLoading = {
                            TraceLogger.begin("1")
                            // 再来一发
                            handleTaskAction(
                                ChooseAiContentTaskAction.ResetTaskState(
                                    hasPreference = false,
                                    andRetry = false
                                )
                            )
                        },
                        safeGuardModels = mediaModels.filter {
                            // Only models whose safeguard flag is exactly true are passed, because
                            // the == true comparison excludes both null and false.
                            it.inputSafeGuardModel.isBlock == true
                        }
                    )
                } else {
                    // Here retry reruns the photo filter task directly instead of resetting task
                    // state.
                    showRetryConfirmDialog(context = requireContext(),
                        images = mediaModels.map { it.filePath },
                        {
                            // 重试
                            taskViewModel.handlePhotoFilterTask(ChooseAiContentTaskAction.DoTask)
                        },

                        {
                            veImageViewModel.setSelectMode(ImageViewStateModel.IMAGE_MODE)
                            // 跳转到任务失败页， 并携带当前图片
                            jumpToFailPage(mediaModels.first())
                        })
                }
            }

            else -> {
                logi("任务状态：完成")
                val aiTask = taskConfig.taskInfo
                // The first element of antispamResult picks the branch. True shows the running
                // message and returns, so no reason, navigation or success follows for this
                // result. False goes on. Null skips both dialog updates.
                if (aiTask?.antispamResult?.first == true) {
                    loadingDialogManager.updateLoadingDialogContent(
                        title = getString(R.string.edit_AliArt_aigctoast_Running),
                        content = getString(R.string.edit_AIoutfit_processbar_body)
                    )
                    return@collect
                } else if (aiTask?.antispamResult?.first == false) {
                    // The progress suffix is appended only when onlyOnePicture equals the string
                    // "1". With currentProcess 0 and totalProcess 3, the content ends with 1/3.
                    if (taskConfig.onlyOnePicture == "1") {
                        loadingDialogManager.updateLoadingDialogContent(
                            title = getString(R.string.edit_AliArt_aigctoast_Running),
                            content = "${getString(R.string.edit_AIoutfit_processbar_body)}，${Logger.currentProcess + 1}/${Logger.totalProcess}"
                        )
                    }
                }
                // The reason is taken from the first entry of the pair's second element, and only
                // when both the list and that entry are non-empty. Otherwise the earlier reason
                // stays.
                aiTask?.antispamResult?.second?.takeIf { it.isNotEmpty() }?.let {
                    if (it[0].isNotEmpty()) {
                        reason = it[0]
                    }
                }
                // Shooting mode reports success with navigation that quits the camera page and
                // auto-selects, then returns before the resize filter.
                if (taskConfig.shooting) {
                    handleTaskAction(
                        ChooseAiContentTaskAction.TaskCompletedSuccess,
                        ChooseAiContentActionStore.NavActionParams(
                            quitCameraPage = true,
                            autoSelect = true
                        )
                    )
                    // 拍摄式跳转到素材也需要 空节点兜底
                    if (!taskConfig.externalEntranceInfo?.enterFrom.isNullOrEmpty()) {
                        // The stack is cleared only when enterFrom is non-empty, and enterMethod
                        // may still be null inside the pair.
                        val pair = Pair(
                            taskConfig.externalEntranceInfo?.enterFrom,
                            taskConfig.externalEntranceInfo?.enterMethod
                        )
                        clearActivityStackUntil(pair)
                    }
                    return@collect
                }
                // Non-shooting completions filter the result models first, then report success
                // without navigation params.
                modelResizeFilterDirect(result.models)
                handleTaskAction(ChooseAiContentTaskAction.TaskCompletedSuccess)
            }
        }
    }
}
