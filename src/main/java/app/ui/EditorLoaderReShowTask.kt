/*
 * Reloads editor data and shows it again. It first waits for an optional job and records session
 * details in an EditModelRecorder. It then binds instances and task factories into a container and
 * runs the load, model-processing and context-init tasks concurrently. After they finish, it
 * collects their results and updates the slot id if an import ran. Finally it applies the editor
 * state and hands everything to ReShowDataStep on the main dispatcher, with the whole run wrapped
 * in a trace section.
 */
package app.ui

internal class EditorLoaderReShowTask(
	private val viewModel: EditPreviewViewModel,
	private val loadParams: EditorLoadParams,
	private val viewParams: EditorViewParams,
	private val job: Job3?
) {
	/**
	 * Needed because the resolved tasks are cast to LaunchTask with a specific result type.
	 */
	@Suppress("unchecked_cast")
	suspend fun loaderReShowData(scope: CoroutineScope2) {
		TraceSection.beginSection("EditorProLoaderComponent@feb0.loaderReShowData\$1")
		val startTime = System.currentTimeMillis()

		// Any pending job is awaited before loadParams is read.
		job?.let { CoroutineContextHolder.awaitJob(it) }

		val editModel = loadParams.editModel
		val nleModel = loadParams.nleModel
		val sessionInfo = loadParams.sessionInfo

		// This flag is cleared on every reshow, before the recorder is built.
		sessionInfo.fromAIPlaygroundLoadingPage = false

		// The second argument is true only when enterFrom equals
		// "enter_from_edit_root_adjust_clips"; the last is true whenever changeBanMusicMode is
		// set.
		val editModelRecorder = EditModelRecorder(
			sessionInfo.isSlideInto,
			sessionInfo.enterFrom == "enter_from_edit_root_adjust_clips",
			sessionInfo.effectMultiTrackMode,
			false,
			sessionInfo.isRestoreFromDraft,
			viewParams.sourceId,
			loadParams.reload,
			sessionInfo.getMobParam(),
			loadParams.extra,
			sessionInfo.changeBanMusicMode != null
		)

		val builder = ObjectContainerBuilder()
		builder.bind(EditModelRecorder::class.java, null, editModelRecorder)
		builder.bind(EditorViewParams::class.java, null, viewParams)
		// With no current session, no EditorSession binding is added.
		viewModel.currentSession()?.let { builder.bind(EditorSession::class.java, null, it) }

		// requireNotNull throws IllegalArgumentException if no activity can be found from the view
		// model's context.
		val activity = requireNotNull(ActivityResolver2.findActivity(viewModel.context))
		builder.bind(HostActivity::class.java, null, activity)

		builder.bindFactory(EditorProLoadTask::class.java, null, EditorProDataSourceFactory(editModel, nleModel, loadParams))
		builder.bindFactory(PublishModelProcessor::class.java, null, PublishModelProcessorFactory())
		builder.bindFactory(EditorContextInitTask::class.java, null, EditorContextInitTaskFactory(viewModel))
		builder.bindFactory(MusicTrackInitializer::class.java, null, MusicTrackInitializerFactory())

		// ImportService is bound only for music-replace shoots; otherwise resolveOrNull below
		// yields null and enterSelectSlotId is left unchanged.
		if (EditModelHelper.isMusicReplaceShoot(editModel)) {
			builder.bindFactory(ImportService::class.java, null, ImportServiceFactory())
		}

		builder.bindFactory(AutoCutTrackFixer::class.java, null, AutoCutTrackFixerFactory())

		val container = builder.build()

		val tasks = arrayListOf<LaunchTask<*>>()
		tasks.add(container.resolve(EditorProLoadTask::class.java, null))
		tasks.add(container.resolve(PublishModelProcessor::class.java, null))
		tasks.add(container.resolve(EditorContextInitTask::class.java, null))

		// All three launch in the given scope, and awaitAll suspends until every one completes;
		// EditorContextInitTask also waits on the other two inside its run.
		tasks.map { it.launch(scope) }.awaitAll()

		// Each task then receives the edit model, which lets EditorContextInitTask perform the
		// restore it skipped in run.
		if (DeferredRestoreFlag.isFlagEnabled()) {
			tasks.forEach { it.onEditModelUpdated(loadParams.editModel) }
		}

		val loadedData = (container.resolve(EditorProLoadTask::class.java, null) as LaunchTask<EditModelPair>).result()
		val musicTrackParams = (container.resolve(MusicTrackInitializer::class.java, null) as LaunchTask<MusicSelectionState>).result()
		val strategy = (container.resolve(EditorContextInitTask::class.java, null) as LaunchTask<EditorStrategy>).result()
		
		(container.resolveOrNull(null, ImportService::class.java) as LaunchTask<*>?)?.let { task ->
			(task.result() as SlotSelection?)?.let { result ->
				loadParams.sessionInfo.enterSelectSlotId = result.slotId
			}
		}

		// Elapsed milliseconds; for example, a start of 1000 and an end of 1250 logs 250.
		val endTime = System.currentTimeMillis()
		Logger6.info(EditorLogTag.main, "loaderReShowData: finish ${endTime - startTime}")

		viewModel.applyEditorState(loadParams.sessionInfo, loadParams.editModel)
		// If a session exists, the loaded nleModel is replaced by one resolved from it before the
		// main-thread step receives it.
		viewModel.currentSession()?.let { loadedData.nleModel = TrackTypeResolver.resolveNleModel(it) }

		CoroutineLauncher4.withContext(Dispatchers2.mainDispatcher, ReShowDataStep(
			loadParams,
			loadedData,
			viewModel,
			musicTrackParams,
			strategy,
			null
		))

		TraceSection.endSection("EditorProLoaderComponent@feb0.loaderReShowData\$1")
	}
}
