package app.ui

import com.ss.android.ugc.aweme.prop.failreview.FailedReviewViewModel
import com.ss.android.ugc.tiktok.lite.R

// Traced coroutine body of [FailedReviewViewModel] editClick. When the effect source is 1 only a
// toast message id is emitted; otherwise the editor event is built from the current draft data and
// emitted. Both paths then update the view state.
suspend fun FailedReviewViewModel.failedReviewEditClick() {
	TraceLogger.begin("FailedReviewViewModel@9b63.editClick\$1")
	// A null initData makes this false, so the editor event path runs.
	if (initData?.effectSource == 1) {
		toastFlow.emit(R.string.ual)
	} else {
		val event = DraftInfoBuilder().apply {
			pageName = "personal_homepage"
			eventName = "prop_personal_homepage_reject"
			pageType = "personal_homepage"
			editorType = "ame_editor"
			// A new id is generated on every click.
			effectIdValue = CreativeIds.generateUuid()
			// Gives the string "4".
			draftStatus = "" + 4
			draft = resultState.value?.draft
			// The draft may be null; the template ids fall back to "".
			ameTemplateId = resultState.value?.ameTemplateId ?: ""
			templateResourceId = resultState.value?.templateResourceId ?: ""
			effectId = initData?.effectId ?: ""
			if (resultState.value?.draft?.isAigcEffect() == true) {
				// Set only for AIGC drafts; other drafts keep the builder's default source.
				draftSource = "ame_aigc_draft"
			}
		}
		eventFlowOne.emit(event)
	}
	// Runs on both the toast and editor paths.
	stateHolder.value = FailedReviewState.copyState(stateHolder.value, false)
	TraceLogger.end("FailedReviewViewModel@9b63.editClick\$1")
}
