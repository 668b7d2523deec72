/*
 * Maps one load status onto the panel's views, switching between the status view and the main
 * content.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingPanelDialog

private fun AutoPostLivingPanelDialog.renderLoadingState(state: ResultStatus) {
  TraceLogger.begin("AutoPostLivingPanelDialog@f7a.onViewCreated$1")
  when (state) {
    ResultStatus.LOADING -> {
      Logger.info("AutoPostLivingPanelDialog", "renderLoadingState LOADING")
      // The content's visibility is left as it was; the status view is shown with its loading
      // indicator.
      setVisible(statusView)
      statusView?.showLoading()
    }

    // EMPTY only logs, with no change to any view.
    ResultStatus.EMPTY -> {
      Logger.info("AutoPostLivingPanelDialog", "renderLoadingState EMPTY")
    }

    ResultStatus.FAILED -> {
      Logger.info("AutoPostLivingPanelDialog", "renderLoadingState FAILED")
      // The content is hidden and the status view gets an error model whose retry reruns the view
      // model's initData.
      setInvisible(constraintLayout)
      statusView?.let {
        it.setStatus(status = StatusModel().apply {
          EmptyStateHelper.setupErrorStateWithRetry(this) {
            viewModel.initData()
          }
        })
      }
    }

    ResultStatus.SUCCESS -> {
      Logger.info("AutoPostLivingPanelDialog", "renderLoadingState SUCCESS")
      setInvisible(statusView)
      setVisible(constraintLayout)
      // Each success resets the tab selection to the first tab.
      tabLayout?.setSelectedAt(0)
    }

    else -> {
      Logger.info("AutoPostLivingPanelDialog", "renderLoadingState UNKNOWN")
    }
  }
  // Closes the trace section opened above; every branch reaches this line.
  TraceLogger.end("AutoPostLivingPanelDialog@f7a.onViewCreated$1")
}
