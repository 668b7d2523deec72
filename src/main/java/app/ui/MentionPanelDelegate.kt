/*
 * Runs a horizontal mention-suggestion panel for a chat. On the first show() it binds the list and
 * empty views, and it fades the list in and out with one shared ValueAnimator. It filters
 * candidate users by the typed query into the view model's mentionItems flow. setup() hides the
 * panel when the fragment pauses and launches collectors that send new items to the active-status
 * session and turn view model effects into input-state callbacks. isInitialized and isShowing gate
 * show() and hide(), so a repeated call does nothing.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.a
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.activestatus.api.analytics.ActivityStatusAnalyticsCommonLifecycleOwner
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.mention.viewmodel.MentionPanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MentionPanelDelegate(
    val rootView: View,
    val fragmentRef: WeakReference<Fragment>,
    val params: BindingHolder,
    val callbacks: MentionPanelCallbacks,
) {
    var emptyView: View? = null
    var recyclerView: RecyclerView? = null
    var pendingTask: Job? = null

    /**
     * This is set only at the end of setup(). show() checks it so setup runs once, and hide()
     * returns at once while it is false, without running its callback.
     */
    @Volatile var isInitialized = false

    // Color resolved from the R.attr.o9 theme attribute
    var backgroundColor = 0

    /**
     * True from the start of show() until hide() runs. The posted fade-in checks it again, so a
     * hide() that lands before the post runs cancels the fade-in.
     */
    @Volatile var isShowing = false

    val viewModel: MentionPanelViewModel?
    val mentionSession: ShareChatController?
    val analyticsOwner: ActivityStatusAnalyticsCommonLifecycleOwner
    val adapter: UnliveUserAdapter

    init {
        val gvqString = rootView.context.getString(R.string.gvq)
        val tabLabel = gvqString ?: "All"

        // The key includes the conversation id, so each conversation gets its own
        // MentionPanelViewModel in the fragment's store. If the fragment is already gone,
        // viewModel stays null and every method that needs it skips its work.
        viewModel = fragmentRef.get()?.let { fragment ->
            ViewModelProviders.of(fragment, MentionViewModelFactory(params, tabLabel)).get(
                "MentionPanelViewModel-" + params.conversationId,
                MentionPanelViewModel::class.java
            )
        }

        // The controller is created only when the group chat setting is on for this conversation
        // and the current account (default false). Otherwise mentionSession is null, and onResume,
        // onStop and addItems become no-ops.
        mentionSession = if (GroupChatSettings.get().getBoolean(
                "group_chat_operation_enable_activity_status", params.conversationId, ImAccount.current(), false
            )
        ) {
            ActiveStatusApi.get().createController(ActiveStatusScene.GROUP_MENTION, false)
        } else {
            null
        }
        analyticsOwner = ActivityStatusAnalyticsCommonLifecycleOwner(fragmentRef.get(), false)
        adapter = UnliveUserAdapter(mentionSession, analyticsOwner)
    }

    /**
     * This scope uses the main dispatcher with its own job, and collectMentionState launches
     * updateMentionUsers on it.
     */
    val coroutineScope = CoroutineScopeFactory.create(
        CoroutineDispatchers.mainDispatcher.plus(JobFactory.create())
    )

    val animationDuration = 150L

    /**
     * Created on the first show or hide. It runs from 0 to 1 over 150 ms, and updateListener
     * copies the value into the list's alpha.
     */
    val animator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = animationDuration
            interpolator = this@MentionPanelDelegate.interpolator
        }
    }
    val interpolator by lazy {
        DecelerateInterpolator()
    }
    val updateListener by lazy {
        ValueAnimator.AnimatorUpdateListener { animation ->
            recyclerView?.alpha = animation.animatedValue as Float
        }
    }

    val layoutManager = LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * If the panel is not showing, the callback runs at once. Otherwise the session is stopped,
     * listeners are told, and the callback goes with this delegate to the AppActionsInitializer
     * listener on the reversed fade.
     */
    fun hide(function: (() -> Unit)?) {
        if (!isInitialized) return
        if (!isShowing) {
            function?.invoke()
            return
        }
        mentionSession?.onStop()
        analyticsOwner.onPanelHidden()
        isShowing = false
        callbacks.onHidden()

        // Clearing first stops a listener left by an earlier show or hide from firing again. Only
        // the alpha updater and the new listener stay attached.
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()

        animator.addUpdateListener(updateListener)

        animator.addListener(AppActionsInitializer(this, function))
        // reverse() plays the alpha from its current point back toward 0.
        animator.reverse()
    }

    fun setup() {
        val context = rootView.context
        // Falls back to color 0 when the lookup returns null.
        val defaultBackgroundColor =
            ReadValuePathsMetricAggregator.fromPathCount(BubbleAttrs.PANEL_BACKGROUND, context) ?: 0

        recyclerView = rootView.findViewById(R.id.nl2)
        emptyView = rootView.findViewById(R.id.ngs)

        recyclerView?.let { view ->
            view.background = GradientDrawableBuilder().apply {
                color = defaultBackgroundColor
                bottomLeftRadius = ComposerEntryPanelEnableExperiment.dpToPx(8)
                bottomRightRadius = ComposerEntryPanelEnableExperiment.dpToPx(8)
            }.build(context = view.context)
            view.layoutManager = layoutManager
            // Turning off the item animator stops the default change animations when the list is
            // refreshed.
            view.itemAnimator = null

            adapter.panelBackgroundColor = defaultBackgroundColor
            adapter.memberObserver = viewModel?.memberObserver
            view.adapter = adapter
        }

        // Tapping the empty area hides the panel with no callback.
        emptyView?.let { view ->
            ViewClickUtils.setClickListener(View.OnClickListener { hide(null) }, view)
        }

        ThemedContexts.find(rootView.context)?.let { themed ->
            backgroundColor = a.LIZIZ(R.attr.o9, themed)
        }

        // The pause observer and both collectors are registered only when the view model and the
        // fragment both still exist.
        viewModel?.let { mentionViewModel ->
            fragmentRef.get()?.let { fragment ->
                fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onPause(owner: LifecycleOwner) {
                        hide(null)
                    }
                })
                // Collection runs only while the view lifecycle is at least STARTED. Both
                // collectors run side by side as child coroutines.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    launch { collectMentionState(mentionViewModel) }
                    launch { collectPendingMentions(mentionViewModel) }
                }
            }
        }

        isInitialized = true
    }

    /**
     * Drops the uid from the selection and reports a "delete_text" event when the contact
     * repository knows the user. refresh() is always called directly at the end. When the
     * selection becomes empty, one more refresh is also queued on viewModelScope.
     */
    fun removeSelection(uid: String) {
        viewModel?.let { model ->
            model.selectedUids.remove(uid)

            if (model.selectedUids.isEmpty()) {
                model.viewModelScope.launch {
                    model.refresh()
                }
            }

            val mentionUser = ContactServiceHolder.get().contactRepository().getUser(uid, null, "im_input")
            if (mentionUser != null) {
                val tracker = model.tracker
                // A null uid on the returned user is reported as an empty string.
                SelectionTracker.report(tracker, "delete_text", null, mentionUser.uid ?: "", mentionUser.followStatus)
            }

            model.refresh()
        }
    }

    /**
     * If the panel is already showing, only enterMethod is reset. Otherwise the show event reports
     * the current enterMethod, which is then reset to "keyword" so later shows report "keyword"
     * unless a caller sets another value first.
     */
    fun show() {
        if (!isInitialized) {
            setup()
        }
        if (isShowing) {
            SelectionTracker.enterMethod = "keyword"
            return
        }

        mentionSession?.onResume()
        analyticsOwner.onPanelShown()
        isShowing = true
        val service = ServiceLocator.instance.eventService()
        val intent = ParamMap<String, String>().apply {
            put("enter_method", SelectionTracker.enterMethod)
            put("enter_from", "chat")
        }
        service.sendEvent("dm_mention_list_show", intent)

        SelectionTracker.enterMethod = "keyword"

        recyclerView?.let { view ->
            HandlerHook.viewPost(view, Runnable {
                if (!isShowing) return@Runnable
                animator.removeAllUpdateListeners()
                animator.removeAllListeners()
                animator.addUpdateListener(updateListener)
                animator.start()
            })
        }
    }

    /**
     * Builds new mentionItems from the lowercased query. Example: lastQuery "an" and search "Ann"
     * gives "ann", which starts with "an", so only the users already listed are filtered again.
     * Search "a" after "an" does not extend the query, so all candidates are filtered again. An
     * empty lastQuery always starts from all candidates.
     */
    fun filterMentions(search: String) {
        viewModel?.let { model ->
            // Convert to lowercase for case-insensitive search
            val lowerSearch = search.lowercase(Locale.ROOT)

            val wasEmpty = model.lastQuery.isEmpty()
            // A query that only grows narrows the previous result instead of all candidates
            val stillExtending = !wasEmpty && lowerSearch.startsWith(model.lastQuery)

            // Update lastQuery to the lowercase search
            model.lastQuery = lowerSearch

            // Every item built in this pass gets this same tokenIndex, the current token count.
            val firstKey = model.mentionTokens.size

            model.mentionItems.update {
                val newMentions = mutableListOf<MentionItemData>()

                // With an empty query every candidate is listed and flagged isMatchingByAlias =
                // true.
                if (model.lastQuery.isEmpty()) {
                    // Show all mention candidates when no query
                    val candidateList = model.getMentionCandidates()
                    for (it in candidateList) {
                        newMentions += MentionItemData(
                            user = it,
                            isSelected = model.selectedUids.contains(it.uid),
                            tokenIndex = firstKey,
                            isMatchingByAlias = true
                        )
                    }
                } else {
                    val sourceList: List<IMUser> = if (stillExtending) {
                        val oldList = model.mentionItems.value
                        if (oldList != null) {
                            oldList.map { it.user }
                        } else emptyList()
                    } else {
                        model.getMentionCandidates()
                    }

                    for(candidate in sourceList)
                    {
                        // An alias match needs the switch on, a non-null uid, an alias from the
                        // profile service, and a passing isSubsequence check of the lowercased
                        // alias against the query.
                        val matchAlias = AliasConsumptionSwitch.isEnabled() && candidate.uid?.let { uid ->
                            ProfileExServiceHolder.service.value?.getAlias(uid) != null && MentionPanelViewModel.isSubsequence(
                                ProfileExServiceHolder.service.value?.getAlias(uid)?.lowercase(Locale.ROOT) ?: "",
                                model.lastQuery
                            )
                        } ?: false

                        val displayName = candidate.displayName?.lowercase(Locale.ROOT) ?: ""
                        val namePrefixMatch = MentionPanelViewModel.isSubsequence(displayName, model.lastQuery)

                        // An alias match wins over a name match, so a candidate that matches both
                        // is flagged as an alias match. A candidate that matches neither is
                        // dropped.
                        if (matchAlias) {
                            // alias matched (name may or may not match)
                            newMentions.add(
                                MentionItemData(
                                    user = candidate,
                                    isSelected = model.selectedUids.contains(candidate.uid),
                                    tokenIndex = firstKey,
                                    isMatchingByAlias = true
                                )
                            )
                        } else if (namePrefixMatch) {
                            // name matched only
                            newMentions.add(
                                MentionItemData(
                                    user = candidate,
                                    isSelected = model.selectedUids.contains(candidate.uid),
                                    tokenIndex = firstKey,
                                    isMatchingByAlias = false
                                )
                            )
                        }
                    }
                }

                newMentions
            }.also {
                // Check if we have results to determine failure state
                val value = model.mentionItems.value
                // The value is read after update, so any empty result, even one from an empty
                // candidate list, logs "search_failure".
                if (!value.isNullOrEmpty()) {
                    model.viewModelScope.launch {
                        MobClickHelper.onEvent(
                            "dm_mention_screen",
                            ParamMap<String, String>().apply {
                                put("action_type", "search_success")
                            }
                        )
                    }
                }else{
                    model.viewModelScope.launch {
                        MobClickHelper.onEvent(
                            "dm_mention_screen",
                            ParamMap<String, String>().apply {
                                put("action_type", "search_failure")
                            }
                        )
                    }

                }
            }
        }
    }

}
