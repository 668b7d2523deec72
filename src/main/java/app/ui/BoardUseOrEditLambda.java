/*
 * Handles a tap on a recommended board template cell, given the tapped view. It converts the
 * cell's template to a board. If a preview page is showing, it applies the board to the display
 * for editing. Otherwise it uses the board together with a bitmap rendered from the preview. Each
 * path ends by reporting the click as "edit" or "use".
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.cell.IntelligentDecorationBoardForYouPowerCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.templates.intelligent.assems.vm.IntelligentBoardTemplateForYouListViewModel;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.RecommendBoardInfo;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardUseOrEditLambda extends LambdaBase implements Function1 {

    public final IntelligentDecorationBoardForYouPowerCell cell;

    @Override
    public final Object invoke(Object obj) {
        View view = (View)obj;
        IntelligentDecorationBoardForYouItemData itemData = this.cell.itemData;
        // Does nothing unless the cell has both item data and a rich text preview view bound.
        if (itemData != null) {
            RichTextPreviewView previewView = this.cell.richTextPreviewView;
            if (previewView != null) {
                IntelligentBoardTemplateForYouListViewModel viewModelGetter = this.cell.getViewModel();
                view.getContext();
                BoardTemplate template = itemData.template;
                Board board = BoardUtils.toBoard(template);
                if (board != null) {
                    RecommendBoardInfo recommendBoardInfo = board.recommendBoardInfo;
                    // A board from a recommendation with a non-zero recommendBoardId has its id
                    // reset to 0 before it is applied or used. Boards without recommendation info
                    // keep their id.
                    if (recommendBoardInfo != null && recommendBoardInfo.recommendBoardId != 0) {
                        board.id = 0L;
                    }
                    if (board != null) {
                        // Preview path: refreshes the anchor board service if one exists, then
                        // passes the board, 0 and a tracking map to the board editor.
                        if (LiveUtilsKt.isPreviewPage()) {
                            IEffectService effectService = ServiceLocator26.get(IEffectService.class);
                            IBoardsAnchorService anchorService = effectService.getEffectBoardService("anchor", "");
                            if (anchorService != null) {
                                anchorService.refresh();
                            }
                            IEffectService effectService2 = ServiceLocator26.get(IEffectService.class);
                            if (effectService2 != null) {
                                BoardEditor boardEditor = effectService2.getBoardsDisplayStateManager();
                                if (boardEditor != null) {
                                    HashMap<String, String> map = new HashMap<>();
                                    String decorationEntrance = viewModelGetter.getParams().decorationEntrance;
                                    // A missing entrance is sent as an empty string, so the map
                                    // never holds a null value.
                                    if (decorationEntrance == null) {
                                        decorationEntrance = "";
                                    }
                                    map.put("decoration_entrance", decorationEntrance);
                                    // "1" when BoardUtils.isEmpty reports the board as empty,
                                    // otherwise "0".
                                    map.put("is_empty", BoardUtils.isEmpty(board) ? "1" : "0");
                                    map.put("previous_page", "decoration_template_edit");
                                    boardEditor.apply(board, 0, map);
                                }
                            }
                            // Runs even when no board editor was found, so the reload, the list
                            // refresh and the "edit" report do not depend on the board being
                            // applied.
                            viewModelGetter.repository.reloadBoards();
                            viewModelGetter.repository.refreshList();
                            viewModelGetter.reportClick("edit");
                        } else {
                            // Non-preview path: draws the preview's DSL container into a bitmap
                            // and passes it with the board to the repository. Without a container
                            // or a bitmap the board is not used, but "use" is still reported.
                            ViewGroup slotDsl = previewView.getDslBoardContainer();
                            if (slotDsl != null) {
                                Bitmap bitmap = BoardLayoutUtils.toBitmap(slotDsl);
                                if (bitmap != null) {
                                    viewModelGetter.repository.useBoard(board, bitmap);
                                }
                            }
                            viewModelGetter.reportClick("use");
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BoardUseOrEditLambda(IntelligentDecorationBoardForYouPowerCell cell) {
        super(1);
        this.cell = cell;
    }
}
