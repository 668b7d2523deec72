package app.ui

import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.reflect.KClass

/**
 * Holds the translation state of one comment and moves it between OriginalState2, TranslatingState
 * and TranslatedState3. The moves come from events sent to the state graph, from direct calls to
 * applyState, and from the per-cid override mode that AwemeHelper.service stores.
 */
class CommentTranslationStateMachine(scope: LifecycleCoroutineScope) : BaseTranslationMachine(), TranslationController<Comment, TranslationState5>, CommentTranslator {

    /**
     * Observer jobs run in the lifecycle scope's context plus defaultContext, so they end with
     * that lifecycle unless resetTranslation cancels them sooner.
     */
    val scope = CoroutineScopeFactory.create(scope.coroutineContext + BaseTranslationMachine.defaultContext)
    val pendingJobs = DisposableBag()
    val commentFilter = CommentFilter()
    val stateHolder = TertiaryTranslatorImpl(commentFilter)
    val commentHolder = PluginCoordinator<Comment>(listOf<TranslationRule>(commentFilter))
    /**
     * computeTargetState runs during construction, while comment is still null. It therefore
     * returns OriginalState2(commentHolder.canHandle(null), false, null). This line must stay
     * below commentFilter and commentHolder, because the call reads both.
     */
    val stateFlow: MutableValueState<TranslationState5> = MutableStateFactory.of(computeTargetState())
    val currentState: MutableValueState<TranslationState5> get() = stateFlow
    /**
     * This is the stateHolder's own display state, kept apart from stateFlow; applyState updates
     * both.
     */
    val translationFlow: MutableValueState<TranslationState5> = stateHolder.displayState
    /**
     * Holds the four observer jobs started by showTranslation, and resetTranslation empties it.
     */
    val launchedJobs: MutableList<Job2> = ArrayList()

    override val translationState: ValueState<TranslationState5> get() = currentState

    var comment: Comment? = null
    var enterFrom: String? = null
    /**
     * Until this is true, reevaluateState does nothing and onTranslationResult only records the
     * request type.
     */
    var started = false
    /**
     * Records the last request type; in reevaluateState, CLICK selects ShowEvent3 instead of
     * SubscribeModeB.
     */
    var requestType: TranslationEventType? = null

    init {
        // Registers the states and the events that move between them
        buildStateGraph(this)
    }

    override val translationSource: MutableValueState<TranslationState5> get() = translationFlow

    override val stateSource: StateSource<TranslationState5> get() = stateFlow

    /**
     * started is set before the observers launch, so any re-evaluation they trigger is not
     * skipped. The final call then re-evaluates once for the current comment.
     */
    override fun showTranslation() {
        started = true
        val job1 = CoroutineLauncher4.launch(scope, block = observeState(this))
        launchedJobs.add(job1)
        val job2 = CoroutineLauncher4.launch(scope, block = observeRequests(this))
        launchedJobs.add(job2)
        val job3 = CoroutineLauncher4.launch(scope, block = observeOverride(this))
        launchedJobs.add(job3)
        val job4 = CoroutineLauncher4.launch(scope, block = observeCommentChanges(this))
        launchedJobs.add(job4)
        reevaluateState()
    }

    /**
     * The flag and request type are cleared and the observers cancelled. Only then is a running
     * translation moved back to original and the pending work disposed.
     */
    override fun resetTranslation() {
        started = false
        requestType = null
        for (du in launchedJobs) { du.cancel(null) }
        launchedJobs.clear()
        if (currentState.value is TranslatingState) { onEvent(NoTranslationEvent) }
        pendingJobs.dispose()
    }

    override fun canTranslate(comment: Comment): Boolean = commentHolder.canHandle(comment)

    /**
     * Any translation in flight is stopped first, so its result cannot land on the new comment.
     * The new comment goes to both this class and stateHolder, and the old result is cleared.
     */
    override fun translate(comment: Comment, aweme: Aweme, enterFrom: String) {
        if (currentState.value is TranslatingState) { onEvent(NoTranslationEvent) }
        pendingJobs.dispose()
        this.comment = comment
        this.enterFrom = enterFrom
        stateHolder.comment = comment
        stateHolder.enterFrom = enterFrom
        stateHolder.lastResult = null
        // The target state is set directly, without events, and even if showTranslation has not
        // been called.
        applyState(computeTargetState())
        CommentTranslationContext.aweme = aweme
    }

    override fun onTranslateClicked() { onOriginalRequested(TranslationEventType.CLICK) }

    /**
     * Decision example: shouldTranslate true, state OriginalState2 and requestType CLICK sends
     * ShowEvent3; any other request type sends SubscribeModeB. When shouldTranslate is false, each
     * current state has its own exit.
     */
    fun reevaluateState() {
        val comment = comment
        if (comment == null || !started) return
        var shouldTranslate = commentHolder.shouldTranslate(comment, overrideStatus)
        // While setting three is active, a user override to original always wins over the holder's
        // decision.
        if (TripleTrackGate.isSettingThreeActive()) {
            shouldTranslate = shouldTranslate && overrideStatus != OverwriteMode.OVERRIDE_TO_ORIGINAL
        }
        val diagnosis = AwemeHelper.service.getShouldTranslateDiagnosis(this.comment, overrideStatus)
        val builder = StringBuilderUtils.newStringBuilder()
            .append("OverallCommentTranslationStateMachine reEvaluateTranslationState currentState:")
            .append(currentState.value)
            .append(", requestType:").append(requestType)
            .append(", shouldTranslate:").append(shouldTranslate)
            .append(", overrideStatus:").append(overrideStatus)
            .append(", cid:").append(this.comment?.cid)
            .append(", aid:").append(this.comment?.awemeId)
            .append(", shouldTranslateDiagnosis:").append(diagnosis)
        CommentTranslationLog.log(StringBuilderUtils.release(builder))
        // When shouldTranslate is true and the state is TranslatingState or TranslatedState3,
        // nothing is sent.
        if (shouldTranslate) {
            if (currentState.value is OriginalState2) {
                if (requestType != TranslationEventType.CLICK) { onEvent(SubscribeModeB) }
                else { onEvent(ShowEvent3) }
            }
        } else if (currentState.value is TranslatedState3) { onEvent(StopEvent2) }
        else if (currentState.value is TranslatingState) { onEvent(NoTranslationEvent) }
        else if (currentState.value is OriginalState2) {
            val target = computeTargetState()
            // Here the state is moved only between original variants; a result of TranslatedState3
            // is never applied from this branch.
            if (target != currentState.value && target != TranslatedState3) { applyState(target) }
        }
    }

    /**
     * stateHolder is updated first and currentState last. A caption key is saved only when awemeId
     * and cid are both non-null and the target is not OriginalState2.
     */
    fun applyState(targetState: TranslationState5) {
        stateHolder.update(targetState, overrideStatus)
        val old = currentState.value
        val c = comment
        if (c != null) {
            val mid = c.awemeId
            if (mid != null) {
                val comment = comment
                if (comment != null) {
                    val cid = comment.cid
                    if (cid != null && targetState !is OriginalState2) {
                        CaptionKevaServiceHolder.getCaptionKevaService().saveCaptionKey(mid, cid)
                    }
                }
            }
        }
        currentState.value = targetState
    }

    /**
     * The service is read again on every access, with nothing cached. A null result means
     * NOT_OVERWRITTEN.
     */
    val overrideStatus: OverwriteMode
        get() {
            val comment = comment
            val result = AwemeHelper.service.getTranslationTaskById(comment?.cid) ?: return OverwriteMode.NOT_OVERWRITTEN
            return result
        }

    /**
     * group is always COMMENT, so the first check always passes. Example: a matching comment gives
     * TranslatedState3, unless setting three is active with OVERRIDE_TO_ORIGINAL, which gives
     * OriginalState2.
     */
    fun computeTargetState(): TranslationState5 {
        val group = TranslationGroup.COMMENT
        if (group == TranslationGroup.COMMENT) {
            val c = comment
            if (c != null && commentFilter.matches(c)) {
                if (!TripleTrackGate.isSettingThreeActive() || overrideStatus != OverwriteMode.OVERRIDE_TO_ORIGINAL) return TranslatedState3
            }
        }
        val holder = commentHolder.canHandle(comment)
        return OriginalState2(holder, false, comment?.awemeId)
    }

    /**
     * Only a CLICK while translated writes the override, so the next evaluation sees
     * OVERRIDE_TO_ORIGINAL. Other types are only recorded.
     */
    fun onOriginalRequested(type: TranslationEventType) {
        requestType = type
        if (type == TranslationEventType.CLICK && currentState.value is TranslatedState3) {
            val c = comment
            AwemeHelper.service.updateTranslationState(OverwriteMode.OVERRIDE_TO_ORIGINAL, c?.cid)
            reevaluateState()
        }
    }

    /**
     * requestType is stored before the started check, so it stays set even while stopped. A CLICK
     * while original writes OVERRIDE_TO_TRANSLATED and re-evaluates.
     */
    override fun onTranslationResult(type: TranslationEventType, isRealTime: Boolean) {
        requestType = type
        if (!started) return
        if (type == TranslationEventType.CLICK && currentState.value is OriginalState2) {
            val c = comment
            AwemeHelper.service.updateTranslationState(OverwriteMode.OVERRIDE_TO_TRANSLATED, c?.cid)
            reevaluateState()
        }
    }

    override val tag: String get() = "CommentTranslationStateMachine"

    /**
     * The no-argument form acts as a user click that asks for the translated text.
     */
    override fun translate() { onTranslationResult(TranslationEventType.CLICK, false) }

    /**
     * Maps the target state class to a state instance and applies it; any other class returns
     * without changing state.
     */
    override fun onStateTransition(oldState: TranslationStateBase, event: KClass<*>, reason: TranslationEvent) {
        val current = oldState as TranslationState5
        ErrorReporter5.log(
            4, "CommentTranslationStateMachine",
            StringBuilderUtils.release(
                StringBuilderUtils.newStringBuilder().append("from: ").append(current.state.id).append(" to: ").append(event.simpleName)
                    .append(", event = ").append(reason).append(", thread = ").append(ThreadUtils.currentThreadName())
            )
        )
        val newState: TranslationState5 = when {
            // The second argument is true only when the machine leaves TranslatingState.
            event == OriginalState2::class -> OriginalState2(commentHolder.canHandle(comment), current == TranslatingState, comment?.awemeId)
            event == TranslatingState::class -> TranslatingState
            event != TranslatedState3::class -> return
            else -> TranslatedState3
        }
        StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("Cid ").append(comment?.cid).append(" New state ").append(newState).append(' '))
        applyState(newState)
    }
}
