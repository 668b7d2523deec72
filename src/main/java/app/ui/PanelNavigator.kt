/*
 * Tracks which karaoke panels are open as a stack of NavState values and turns navigation actions
 * into UI states sent through the dispatcher. handleAction pushes states when a page opens, pops
 * or clears them on back, and emits a matching event for each change. openContainer adds the
 * container entry only once. currentTab reads the top of the stack, together with the view model's
 * adding-status map and listId, to report which tab is showing.
 */
package app.ui

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel
import java.util.Stack

class PanelNavigator(
    val dispatcher: KaraokeStateCollector,
    val viewModel: KaraokeViewModel
) {

    val stack = Stack<NavState>()
    /**
     * currentTab reports QUEUE only when this equals -999 while a playlist is on top; any other
     * value, including the default -1, reports REQUESTS.
     */
    var listId: Long = -1

    suspend fun handleAction(action: BaseAction) {
        when (action) {
            is OpenContainerAction -> {
                val page = action.defaultPage
                // LIBRARY goes on first, so opening on REQUEST or QUEUE leaves [..., LIBRARY,
                // PLAYLIST], SETTING leaves [..., LIBRARY, SETTING], and any other page leaves
                // LIBRARY on top.
                stack.push(NavState.LIBRARY)
                when (page) {
                    DefaultPage.REQUEST -> {
                        stack.push(NavState.PLAYLIST)
                    }

                    DefaultPage.SETTING -> {
                        stack.push(NavState.SETTING)
                    }

                    DefaultPage.QUEUE -> {
                        stack.push(NavState.PLAYLIST)
                    }

                    else -> {

                    }
                }
                dispatcher.emitState(ShowDefaultPage(page))
            }


            is ResetAction -> {
                Logger20.info("KLazy#openLib", ArrayUtils.joinToString(stack.toTypedArray()))
                // LIBRARY is pushed only once a container is on the stack. Otherwise openContainer
                // runs, which pushes CONTAINER but not LIBRARY, so a later reset is what adds
                // LIBRARY.
                if (stack.contains(NavState.CONTAINER)) {
                    if (!stack.contains(NavState.LIBRARY)) {
                        stack.push(NavState.LIBRARY)
                        dispatcher.emitState(PauseEvent2)
                    }
                } else {
                    openContainer(DefaultPage.LIBRARY)
                }
            }

            is RefreshAction -> {
                // Settings are pushed only above an existing LIBRARY entry. Without one, a
                // container opens on the settings page instead.
                if (stack.contains(NavState.LIBRARY)) {
                    if (!stack.contains(NavState.SETTING)) {
                        stack.push(NavState.SETTING)
                        dispatcher.emitState(EmptyStateAction)
                    }
                } else {
                    openContainer(DefaultPage.SETTING)
                }
            }

            is OpenPlayListAction -> {
                val page = action.defaultPage
                if (stack.contains(NavState.LIBRARY)) {
                    if (!stack.contains(NavState.PLAYLIST)) {
                        stack.push(NavState.PLAYLIST)
                        dispatcher.emitState(ShowPlayList(page))
                    }
                } else {
                    openContainer(page)
                }
            }

            is BackToPreviousSceneAction -> {
                val ignoreStack = action.forceCloseContainer
                if (stack.isEmpty()) {
                    dispatcher.emitState(ReloadEvent)
                } else if (stack.peek() == NavState.LIBRARY && viewModel.addingStatusMap[viewModel.currentMode] == true) {
                    dispatcher.emitState(HideSearch(viewModel.currentMode))
                } else {
                    val popped = stack.pop()
                    // If nothing or only the container sits below the popped entry, everything is
                    // dropped and a reload is emitted. Example: [CONTAINER, LIBRARY] pops LIBRARY,
                    // sees CONTAINER on top, then clears.
                    if (stack.isEmpty() || stack.peek() == NavState.CONTAINER) {
                        stack.clear()
                        dispatcher.emitState(ReloadEvent)
                    } else {
                        // A popped LIBRARY with other entries beneath still resets the stack.
                        // PLAYLIST and CONTAINER reset only when forceCloseContainer is set, and a
                        // popped SETTING emits nothing.
                        when (popped) {
                            NavState.LIBRARY -> {
                                stack.clear()
                                dispatcher.emitState(ReloadEvent)
                            }

                            NavState.PLAYLIST -> {
                                if (ignoreStack) {
                                    stack.clear()
                                    dispatcher.emitState(ReloadEvent)
                                } else {
                                    dispatcher.emitState(PrevEvent)
                                }
                            }

                            NavState.CONTAINER -> {
                                if (ignoreStack) {
                                    stack.clear()
                                    dispatcher.emitState(ReloadEvent)
                                } else {
                                    dispatcher.emitState(QueueEmptyEvent)
                                }
                            }

                            else -> {}
                        }
                    }

                }
            }

            is ClearQueueAction -> {
                stack.clear()
                dispatcher.emitState(ReloadEvent)
            }

            is ClearAction -> {
                dispatcher.emitState(NextEvent)
            }

            is HideSearchAction->
            {

                dispatcher.emitState(HideSearch(action.categoryId))
            }
            else -> {

            }
        }
    }

    suspend fun openContainer(page: DefaultPage) {
        Logger20.info("KLazy#openLib", ArrayUtils.joinToString(stack.toTypedArray()))

        val state = NavState.CONTAINER
        // The contains check keeps at most one CONTAINER entry; repeated calls neither push nor
        // emit.
        if (!stack.contains(state)) {
            stack.push(state)
            dispatcher.emitState(OpenContainer(page))
        }
    }

    fun currentTab(): KaraokeTab2 {
        // An empty stack means no panel is open, so OTHER is returned without peeking.
        if (stack.isEmpty()) return KaraokeTab2.OTHER
        val top = stack.peek()
        when (top) {
            NavState.LIBRARY -> {
                if (viewModel.addingStatusMap[viewModel.currentMode] == true) return KaraokeTab2.SEARCH
                return KaraokeTab2.NORMAL
            }

            NavState.PLAYLIST -> {
                return if (listId == -999L) {
                    KaraokeTab2.QUEUE
                } else KaraokeTab2.REQUESTS
            }

            else -> return KaraokeTab2.OTHER
        }
    }


}
