/*
 * Handles one AI summary intent inside a trace section. InitData stores the scene, room and
 * entrance on the view model, shows loading and then settles the state on fail, empty or success.
 * UseBoard, OpenBigImagePanel, OpenPanelFromCapsule and OpenFaqPanel each emit one action for the
 * UI. ReportAction logs an event. UseBoard and ReportAction read the values that InitData stored,
 * so they depend on InitData having run first.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryViewModel

/**
 * processIntent 协程体（来自 AiSummaryViewModel.processIntent 的 suspend lambda）。
 */
internal suspend fun processIntent(
    intent: AiSummaryIntent,
    vm: AiSummaryViewModel,
) {
    TraceLogger3.beginTraceSection("AiSummaryViewModel@9a02.processIntent\$2")
    when (intent) {
        is AiSummaryIntent.InitData -> {
            // Loading is shown before either fetch, so the UI reflects the pending load.
            vm.setState { LoadingStateMapper() }
            vm.broadcastScene = intent.broadcastScene
            vm.roomId = intent.roomId
            vm.boardShowEntrance = intent.boardShowEntrance
            // Entrance 1 tries memory, then the network. Any other entrance reverses the order.
            // For example, with entrance 2, a null network result falls back to the boards in
            // memory.
            val data = when {
                intent.entrance == 1 -> {
                    vm.repository.fetchAiSummaryBoardsFromMemory()
                        .also {
                            Logger.log("AiSummary", "fetchAiSummaryBoardsFromMemory, data: $it")
                        }
                        ?: vm.repository.fetchAiSummaryBoards(intent.entrance)
                        .also {
                            Logger.log("AiSummary", "fetchAiSummaryBoards, data: $it")
                        }
                }
                else -> {
                    vm.repository.fetchAiSummaryBoards(intent.entrance) ?:
                        vm.repository.fetchAiSummaryBoardsFromMemory()
                }
            }
            when {
                // Null means both sources failed. Non-null data with no items counts as empty, not
                // as a failure.
                data == null -> {
                    vm.setState { FailStateMapper() }
                }

                data.items.isEmpty() -> {
                    vm.setState { EmptyStateMapper() }
                }

                else -> {
                    vm.setState { SuccessStateMapper(data) }
                }
            }
        }

        is AiSummaryIntent.UseBoard -> {
            val boardScene = vm.broadcastScene
            // Scenes other than these two take no action.
            when (boardScene) {
                BroadcastScene.BROADCAST -> { // 广播端
                    // The container is snapshotted at use time and sent with the item in the add
                    // action.
                    val bitmap = captureBitmap(intent.dslContainer)
                    vm.sendAction(AiSummaryAction.AddBoardAction(intent.item, bitmap))
                }

                BroadcastScene.PREVIEW -> { // 预览端
                    vm.sendAction(AiSummaryAction.EditBoardAction(intent.item))
                }

                else -> {}
            }
        }

        is AiSummaryIntent.OpenBigImagePanel -> {
            vm.sendAction(AiSummaryAction.ShowBigImagePanelAction(intent.item, intent.entrance))
        }

        is AiSummaryIntent.OpenPanelFromCapsule -> {
            vm.sendAction(AiSummaryAction.TextStylePanelEntrance())
        }

        is AiSummaryIntent.OpenFaqPanel -> {
            vm.sendAction(AiSummaryAction.ShowFaqPanelAction(intent.item))
        }

        is AiSummaryIntent.ReportAction -> {
            val bean = intent.logBean
            val roomId = vm.roomId
            val boardShowEntrance = vm.boardShowEntrance
            val board = intent.logBean.item.board

            // Without a board, nothing is logged for this report.
            if (board != null) {

            // True when any item type is 4, 2 or 7. A null item list gives false.
            val hasPromote = board.boardItemList?.any { boardItem ->
                boardItem.boardItemType in listOf(4, 2, 7)
            } ?: false

            BoardEventUtils.newEventLogBuilder(
                board, hasPromote, false, null,
                bean.actionType, bean.clickType, roomId, boardShowEntrance
            ).run {
                putValue(bean.designStyle, "ai_summary_board_design_style")
                putValue(bean.item.title, "ai_summary_board_content")
                putLazyValue(
                    bean.cardType,
                    "ai_summary_board_card_style",
                    HasTextPredicate(bean)
                )
                // The event is sent only after all the extra values have been added.
                eventLogger()
            }
            }
        }
    }
    TraceLogger3.endTraceSection("AiSummaryViewModel@9a02.processIntent\$2")
}
