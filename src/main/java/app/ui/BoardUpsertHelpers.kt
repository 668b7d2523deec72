/*
 * Helpers for the AI summary board flow: a type filter against a configured list, a hash key built
 * from a board's first text content and first preview image, and handleAction. handleAction closes
 * the boards page first. Then, by action subtype, it posts an upsert event, opens one of three
 * panel dialogs, or opens the board editor through the effect service.
 */
package app.ui

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bytedance.android.live.IntelligentDecorationBoardUpsertEvent
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryBigImageStylePanelDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryFaqPanelDialog
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.aisummary.AiSummaryTextStylePanelDialog
import com.bytedance.android.livesdk.model.Board
import com.bytedance.ies.sdk.datachannel.DataChannel

// 类型不在配置列表中时返回 true
fun isExcludedItem(item: AiSummaryItem): Boolean {
    // Entries are compared to item.type by equality, so a null type matches a null entry.
    val excludedTypes = DarkDetectFlag.excludedTypes.getValue() as Iterable<String?>
    return excludedTypes.firstOrNull { it == item.type } == null
}

fun generateKey(board: Board): String {
    // When the customized content is null or empty, this falls back to the first span text of the
    // first paragraph; any missing link gives an empty string.
    val positionPrefix = board.boardItemList.firstOrNull()?.fullyCustomizedContent.orEmpty().ifEmpty {
        board.boardItemList.firstOrNull()?.richTextContent?.paragraphs?.firstOrNull()?.spans?.firstOrNull()?.text
            ?: ""
    }
    val suffix = board.previewImageList.firstOrNull() ?: ""
    // Prefix a and suffix b give "ab", hash 97*31+98 = 3105, key "3105"; String hashes can also be
    // negative.
    return "$positionPrefix$suffix".hashCode().toString()
}

fun handleAction(
    action: TextStylePanelBase,
    boardsPageActions: BoardsPageActions,
    context: Context,
    channel: DataChannel,
) {
    // Runs for every action, before any event, dialog or editor is opened, and even when a branch
    // later returns early.
    boardsPageActions.close(999)

    when (action) {
        is AddBoard -> {
            val board = action.item.board
            if (board != null) {
                channel.Py0(
                    IntelligentDecorationBoardUpsertEvent::class.java,
                    board to action.bitmap,
                )
            }
        }
        is ShowBigImagePanel -> {
            // The cd0 result is cast to FragmentManager without a check, so any other value throws
            // ClassCastException.
            FragmentNavigator.show(
                channel.cd0(FragmentManagerState::class.java) as FragmentManager,
                AiSummaryBigImageStylePanelDialog().apply {
                    this.item = action.item
                    this.source = boardsPageActions.entrance
                    sceneType = action.entrance
                },
                "live_ai_summary_big_image_style",
                null,
                0,
            )
        }
        is EditBoardAction -> {
            // Editing stops when the item has no board or toBoard yields null.
            val item = action.item.board ?: return
            val board = BoardUtils.toBoard(item) ?: return
            // Version 0 is raised to 1; other versions pass unchanged.
            if (board.version == 0) {
                board.version = 1
            }
            ServiceLocator.getService(IEffectService::class.java)
                .getEffectBoardService("anchor", "")?.refresh()
            ServiceLocator.getService(IEffectService::class.java)
                ?.boardsDisplayStateManager
                ?.openBoard(board, 0, HashMap<String, String>().apply {
                    put("decoration_entrance", "ai_summary")
                    // is_empty is 1 when BoardUtils reports an empty board, else 0.
                    put("is_empty", if (BoardUtils.isEmptyBoard(board)) "1" else "0")
                    put("previous_page", "decoration_template_edit")
                })
        }
        is TextStylePanelEntrance -> {
            FragmentNavigator.show(
                channel.cd0(FragmentManagerState::class.java) as FragmentManager,
                AiSummaryTextStylePanelDialog().apply {
                    entrance = action.entrance
                },
                "live_ai_summary_text_style",
                null,
                0,
            )
        }
        is ShowFaqPanelAction -> {
            FragmentNavigator.show(
                channel.cd0(FragmentManagerState::class.java) as FragmentManager,
                AiSummaryFaqPanelDialog().apply {
                    this.item = action.item
                    this.source = boardsPageActions.entrance
                },
                "live_ai_summary_faq_style",
                null,
                0,
            )
        }
    }
}
