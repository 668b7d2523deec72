/*
 * Collects the task view model's state flow and maps each status onto the loading dialog manager.
 * LOADING shows the loading dialog, ERROR shows an error dialog whose callback resets task state
 * without retrying, and any other status refreshes the image list.
 */
package app.ui

private suspend fun ChooseAiContentFragment.observeDataChange() {
    TraceBridge.begin("ChooseAiContentFragment@d5f4.observeDataChange$2")
    taskViewModel.taskStateFlow.collect { taskState ->
        when (taskState.status) {
            MVTemplateTaskStatus.LOADING -> {
                logi("taskState LOADING")
                // 展示loading
                loadingDialogManager.showLoadingDialog(requireContext())
            }

            MVTemplateTaskStatus.ERROR -> {
                logi("taskState ERROR")
                // 显示错误提示
                loadingDialogManager.showErrorDialog(requireContext(), message = taskState.errorMessage) {
                    // 重置
                    handleTaskAction(ChooseAiContentTaskAction.ResetTaskState(true, andRetry = false))
                }
            }

            else -> {
                // Every status other than LOADING and ERROR lands here, including finished ones.
                logi("taskState Show")
                // 展示轮播图
                updateImageList()
            }
        }
    }
}
