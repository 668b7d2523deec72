/*
 * Prepares the editor context after the load and model-processing tasks finish. run serializes the
 * loaded model onto the edit model and configures the session's path provider and sync mode. It
 * then optionally initializes the editor and restores edit state. Values saved in nleState let
 * onEditModelUpdated reapply the same data to a later edit model when restore is deferred.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class EditorContextInitTask(locator: ServiceLocator13, private val useNleSync: Boolean) : LaunchTask<EditorStrategy>() {
	/**
	 * These are resolved once, at construction, so the locator must already hold each type when
	 * this task is built.
	 */
	private val viewParams: EditorViewParams = locator.resolve(EditorViewParams::class.java)
	private val modelProcessor: PublishModelProcessor = locator.resolve(PublishModelProcessor::class.java)
	private val loadTask: EditorProLoadTask = locator.resolve(EditorProLoadTask::class.java)
	private val editorSession: EditorSession = locator.resolve(EditorSession::class.java)
	/**
	 * Stays empty until run fills it; onEditModelUpdated skips any field that is still null.
	 */
	private val nleState = EditorInputState()

	override suspend fun run(): EditorStrategy {
		// The result is ignored; this only orders the steps below after the processor finishes.
		modelProcessor.awaitResult()
		// Throws ClassCastException if the load task yields anything other than EditModelPair.
		val loadedModel = loadTask.awaitResult() as EditModelPair
		val serialized = CropMath.serialize(loadedModel.nleModel)
		loadedModel.editModel.setNleData(serialized)
		
		nleState.path = serialized
		
		if (EditorProNleUtils.isFlagEnabled()) {
			// Stores a deep clone rather than the loaded instance, and clears the change flag on
			// it.
			loadedModel.editModel.setNleModel(NLEModel.dynamicCast(loadedModel.nleModel.deepClone()))
			loadedModel.editModel.setNleDataChange(false)
			nleState.nleModel = loadedModel.editModel.getNleModel()
		}
		
		Logger6.debug(EditorLogTag.main, "EPSyncTaskNLE", "EditorProContextInitTask\n$serialized")
		
		// An existing provider is kept; one is built from the loaded edit model only when none is
		// set.
		if (editorSession.getPathProvider() == null) {
			editorSession.setPathProvider(VideoPublishPathProvider(loadedModel.editModel))
		}
		
		editorSession.setUseNleSync(useNleSync)
		
		// Editor init is skipped unless both are present; flag selects the main-dispatcher body
		// over a direct initEditor call.
		if (viewParams.model != null && viewParams.nleModelCopy != null) {
			val nleModel = if (EditorProNleUtils.isFlagEnabled()) loadedModel.editModel.getNleModel() else null
			
			if (viewParams.flag) {
				CoroutineLauncher4.withContext(Dispatchers2.mainDispatcher, ContextInitTaskBody(this, serialized, nleModel, null))
			} else {
				editorSession.initEditor(viewParams.editor, serialized, viewParams.nleModelCopy, viewParams.model, nleModel)
			}
		}
		
		// With deferred restore on, this restore happens in onEditModelUpdated after all launch
		// tasks finish.
		if (!DeferredRestoreFlag.isFlagEnabled()) {
			RetakeManager.restoreEditState(loadedModel.editModel, editorSession, false, false)
		}
		
		NleModelUtils.isModelEmpty(loadedModel.nleModel)
		return EditorStrategy()
	}

	override fun onEditModelUpdated(model: VideoPublishEditModel) {
		nleState.nleModel?.let {
			model.setNleModel(it)
			model.setNleDataChange(false)
		}
		nleState.path?.let {
			model.setNleData(it)
		}
		RetakeManager.restoreEditState(model, editorSession, false, false)
	}
}
