/*
 * Handles a clicked play-tool item by its type. Most types open a named play-tool page with a
 * type-specific sender view model. Wallpaper posts a ShowPlaybookPlayToolPage event, guest
 * showdown starts a link-mic ability, and top guest stops the current game session. Other types
 * only log a warning. Unless a branch throws, PlayToolIdle is then emitted on the view model's
 * eventFlow.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage

/**
 * 处理 Item 被点击的逻辑
 */
suspend fun handleClick(playToolItem: PlayToolItem, playToolListViewModel: PlayToolListViewModel) {
    TraceLogger.begin("PlayToolListViewModel@402.handelClick$2")
    when (playToolItem.type) {
        PlayToolType.LIVE_SHOW -> {
            playToolListViewModel.openPlayToolPage("live_show", LiveShowPlayToolSenderVm(playToolListViewModel))
        }

        PlayToolType.NOTICE_BOARD -> {
            // Notice board logs its click before its page opens.
            LiveInteractServices.getService().logNoticeBoardClick(ToolSource.MULTI_TOOL, false, ClickType.CLICK, false)
            playToolListViewModel.openPlayToolPage("notice_board", NoticeBoardPlayToolSenderVm(playToolListViewModel))
        }

        PlayToolType.COUNTDOWN_FOR_ALL -> {
            playToolListViewModel.openPlayToolPage("count_down_for_all", CountDownForAllPlayToolSenderVm(playToolListViewModel))
        }

        PlayToolType.TOP_GUEST -> {
            // Nothing happens when no session is current.
            GameSessionManager.getCurrentSession()?.stopFrom("play_tool_list")
        }

        PlayToolType.LETS_DANCE -> {
            playToolListViewModel.openPlayToolPage("lets_dance", DanceIconClickAction(playToolListViewModel))
        }

        PlayToolType.WALLPAPER -> {
            // Nothing is posted when dataChannel is null; the two-argument PlayToolPage
            // constructor marks the entry as play_panel.
            playToolListViewModel.dataChannel?.post(
                ShowPlaybookPlayToolPage::class.java,
                PlayToolPage(
                    playToolPageType = PlayToolEventType.WALLPAPER,
                    trafficSource = sPlaybookEventReporter.getTrafficSource()
                )
            )
        }

        PlayToolType.GUEST_SHOWDOWN -> {
            // The registry may be null; orFalse maps a null result to false, and the result is not
            // used.
            LinkMicAbilityProvider.getRegistry()?.tryStartAbility(
                "guest_showdown",
                GuestShowdownClickSenderVm(playToolListViewModel),
                null
            ).orFalse()
        }

        else -> Logger.w("PlayToolListViewModel", "You have clicked item: ${playToolItem.type}, but you haven't add click logic on it")
    }

    // Reached after every branch, including the warning one.
    playToolListViewModel.eventFlow.emit(PlayToolIdle)
    TraceLogger.end("PlayToolListViewModel@402.handelClick$2")
}
