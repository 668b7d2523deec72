/*
 * Builds an editor tab UI slot whose scene, skeleton and presenter come from factory lambdas, and
 * starts a background draft load each time it resumes while a user is logged in. onCreate
 * registers this presenter through an action only on the view model's first launch. onResume
 * launches LoadLatestDataJob on the IO dispatcher inside a lazily created MainScope and keeps the
 * Job in pendingJob, which onDestroy cancels. Clicks go through onActionTriggered, which sends a
 * StateReducer carrying the click count.
 */
package app.ui

import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.services.external.IAVDraftService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import ui.slot.UISlotComponent

class EditorTabPresenter(val activity: SceneHost3, private val container: DiContainer, private val viewModel: EditorTabViewModel) : UISlotComponent<MentionActionView, CoverSelectFragment, DraftsState, AddDraftsActions>(activity), MentionActionView, ApiComponentOwner {
    /**
     * Sent and then incremented on each onActionTriggered, so the first click sends 0, the second
     * 1.
     */
    var clickCount = 0
    private var tabState: SceneHost3? = null
    /**
     * Holds only the job from the most recent resume, because each onResume overwrites it.
     */
    private var pendingJob: Job? = null

    val draftService: IAVDraftService by lazy {
        IAVDraftService.Companion.createIAVDraftServicebyMonsterPlugin(false)
    }
    private val draftSyncer: DraftOpener by lazy {
        InsertLambda.inject(this, DraftOpener::class)
    }
    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * Recomputed on every read: 1 when the experiment flag is on, otherwise 2.
     */
    private val presenterTabType: Int get() =
        if (ExperimentFlags15.isUseNewStrategy()) 1 else 2

    override fun getSceneFactory(): () -> AddDraftsActions = { InsertLambda.inject(this, AddDraftsActions::class) }

    override fun getSkeletonFactory(): () -> CoverSelectFragment = { InsertLambda.inject(this, CoverSelectFragment::class) }

    override fun getPresenterFactory(): () -> DraftsState = { DraftsState() }

    override fun onCreate() {
        super.onCreate()
        if (viewModel.isFirstLaunch) {
            sendAction(RegisterTakePicturePresenterAction(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the load started in onResume so it does not keep running after destroy.
        pendingJob?.cancel(null)
    }

    override fun onResume() {
        super.onResume()
        syncDraftsIfLoggedIn()
    }

    private fun syncDraftsIfLoggedIn() {
        val isLogin = ServiceLocator13.instance().getAccountService().isLogin()
        if (!isLogin) {
            return
        }
        val tabType = presenterTabType
        if (tabType <= 0) {
            return
        }
        // The job gets this presenter and the tab type read just above.
        pendingJob = scope.launch(Dispatchers2.ioDispatcher, block = LoadLatestDataJob(this, tabType))
    }

    override fun getDiContainer(): DiContainer = container

    /**
     * Opens the draft page with the draft service and the view model's short video context; the
     * first call also creates the lazy opener and service.
     */
    fun syncDrafts() {
        val opener = draftSyncer
        val service = draftService
        currentState()
        opener.openDraftPage(service, viewModel.shortVideoContext)
    }

    override fun onActionTriggered() {
        // Post-increment: the reducer receives the count before this click.
        sendAction(StateReducer(clickCount++))
    }
}
