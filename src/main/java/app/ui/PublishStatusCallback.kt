/*
 * Relays publish lifecycle events into the friends-tab publish status view model held by the
 * assem. Start, success and failure each append a PublishTask3 to publishTaskList and wrap a
 * PublishTaskChain in a OneShot, while progress events only touch progress values. Pre-publish
 * tasks of type 1 or 2 are dropped while FriendsPrePublishSetting is enabled, except silent
 * progress. Every update runs setState inside withState and replaces state through copy.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3PublishStatusAssem
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.publish.SocialPublishCallback

class PublishStatusCallback(
    private val assem: FriendsV3PublishStatusAssem
) : SocialPublishCallback {
    override fun onReportPublish() {
        // no op
    }

    override fun onPublishStart(task: PublishModel?) {
        if (task == null) {
            return
        }

        // process pre-publish
        if ((task.publishType == 2 || task.publishType == 1) && FriendsPrePublishSetting.isEnabled()) {
            FriendsLogger.logInfo(
                "publish",
                "onPublishTaskStart, skip for pre-publish, " +
                        "publishType=${task.publishType}, creationId=${task.creationId}"
            )
            // Returning here leaves state untouched, so the pre-publish task never enters
            // publishTaskList through this callback.
            return
        }

        // do publish
        val viewModel = assem.viewModel
        viewModel.withState {
            viewModel.setState {
                // The task is converted inside the reducer, so newList extends whatever
                // publishTaskList the reducer receives.
                val task3 = PublishTask3.fromPublishModel(task)
                val newList = buildList {
                    addAll(publishTaskList)
                    add(task3)
                }
                // Starting a task does not change publishStatus; the chain carries the status held
                // before this start.
                copy(
                    publishTaskList = newList,
                    curPublishingTask = task3,
                    coverStackOpt = OneShot(
                        value = PublishTaskChain(
                            curTask = task3,
                            publishTaskList = newList,
                            publishStatus = publishStatus
                        )
                    )
                )
            }
        }
    }

    override fun onPublishProgress(
        progressType: Int,
        progressInfo: PublishProgressInfo?
    ) {
        if (progressInfo == null) {
            return
        }

        // Progress without a model cannot be keyed to a task and is dropped.
        val publishModel = progressInfo.model?: return

        // process pre-publish
        if ((publishModel.publishType == 2 || publishModel.publishType == 1)
            && !progressInfo.isSilent
            && FriendsPrePublishSetting.isEnabled()
        ) {
            // Pre-publish progress is dropped only when not silent; silent pre-publish progress is
            // still recorded below.
            return
        }

        // report not silent progress
        val viewModel = assem.viewModel
        // With the gate on, the latest progressType also becomes publishProgress, and the early
        // return keeps the map from being written a second time.
        if (ExperimentGate5.isEnabled()) {
            viewModel.withState {
                viewModel.setState {
                    copy(
                        publishProgress = progressType,
                        taskProgressMap = taskProgressMap.toMutableMap().apply {
                            // The key is the creationId hash, so repeated events for one task
                            // overwrite its entry: 30 then 80 leaves 80.
                            this[publishModel.creationId.hashCode()] = progressType
                        }
                    )
                }
            }
            return
        }
        viewModel.withState {
            viewModel.setState {
                copy(
                    taskProgressMap = taskProgressMap.toMutableMap().apply {
                        this[publishModel.creationId.hashCode()] = progressType
                    }
                )
            }
        }
    }

    override fun onPublishSuccess(task: PublishModel?, response: CreateAwemeResponse) {
        if (task == null) {
            return
        }
        // A success whose response has no aweme changes neither the cache nor the state.
        val aweme = response.aweme ?: return

        // process pre-publish
        if ((task.publishType == 2 || task.publishType == 1) && FriendsPrePublishSetting.isEnabled()) {
            FriendsLogger.logInfo(
                "publish",
                "onPublishTaskSuccess, skip for pre-publish, " +
                        "publishType=${task.publishType}, creationId=${task.creationId}"
            )
            return
        }

        // add the aweme to the publish cache unless it is private and the setting is off
        val viewModel = assem.viewModel
        // The cache write happens before, and independently of, the state update below.
        if (viewModel.publishStatusFlow.value.isPrivateAwemeSettingEnabled || !aweme.isPrivate()) {
            FriendsV3FeedRepository.getInstance().publishCache.add(aweme)
        }

        viewModel.withState {
            // Unlike onPublishStart, task3 and newList are built from the withState snapshot, and
            // copy then applies that list over the state the reducer receives.
            val task3 = PublishTask3.fromPublishModel(task)
            val newList = buildList {
                addAll(publishTaskList)
                add(task3)
            }
            viewModel.setState {
                // Only this chain carries the published aweme; publishStatus is left as it was.
                copy(
                    publishTaskList = newList,
                    curPublishingTask = task3,
                    coverStackOpt = OneShot(
                        value = PublishTaskChain(
                            curTask = task3,
                            publishTaskList = newList,
                            publishStatus = publishStatus,
                            aweme = aweme
                        )
                    )
                )
            }
        }
    }

    override fun onPublishFailed(
        task: PublishModel?,
        errorCode: PublishException2?,
        errorMsg: String?
    ) {
        if (task == null) {
            return
        }

        // process pre-publish
        if ((task.publishType == 2 || task.publishType == 1) && FriendsPrePublishSetting.isEnabled()) {
            FriendsLogger.logInfo(
                "publish",
                "onPublishTaskFailed, skip for pre-publish, " +
                        "publishType=${task.publishType}, creationId=${task.creationId}"
            )
            // As with start and success, a skipped pre-publish failure adds no retry entry.
            return
        }

        // process failed
        val viewModel = assem.viewModel
        viewModel.withState {
            // 处理发布失败，显示发布失败内容
            viewModel.setState {
                // task3 keeps the callback's errorCode and errorMsg; curPublishingTask is not
                // changed by a failure.
                val task3 = PublishTask3.fromPublishModel(
                    task = task,
                    errorCode = errorCode,
                    errorMsg = errorMsg
                )
                val newList = buildList {
                    addAll(publishTaskList)
                    add(task3)
                }
                // The chain's curTask and publishStatus come from the state before this failure.
                // When that list is empty, curTask is the failed task itself.
                copy(
                    publishTaskList = newList,
                    publishStatus = if (publishTaskList.all { it is SuccessTask }) {
                        // Decided on the list before this failure: an empty list or [Success,
                        // Success] gives FAILURE, while any earlier non-success task such as a
                        // FailedTask gives SUCCESS_AND_FAILURE.
                        PublishStatus.FAILURE
                    } else {
                        PublishStatus.SUCCESS_AND_FAILURE
                    },
                    retryPublishTask = buildList {
                        // Retries accumulate: an existing list of two gains a third entry for this
                        // task, and a null list starts with just this one.
                        retryPublishTask?.let { addAll(it) }
                        add(PublishModelRetry(task))
                    },
                    coverStackOpt = OneShot(
                        value = PublishTaskChain(
                            curTask = publishTaskList.lastOrNull() ?: task3,
                            publishTaskList = newList,
                            publishStatus = publishStatus
                        )
                    )
                )
            }
        }
    }

    /**
     * Synthesis, cancel and ready-to-create events leave the publish status state unchanged.
     */
    override fun onSynthesisSuccess(task: PublishModel?, coverPath: String?) {
        // no op
    }

    override fun onPublishCanceled(
        task: PublishModel?,
        reason: PublishCancelInfo?,
        extra: Any?
    ) {
        // no op
    }

    override fun onReadyToCreateAweme(task: PublishModel?) {
        // no op
    }
}
