/*
 * Reacts to a one-shot board state by rebuilding or pruning the board views held by an
 * AudienceBoardVirtualMeasureAssem's measure holder. For every state except a re-render, it first
 * releases the effect board service and empties both the scenery and board containers. For an
 * ActiveBoard, the displayable items are filtered, sorted by layout order, and turned into new
 * views bound through the assem's data channel. For a ReRenderBoard, the existing views are kept:
 * those whose ids are gone are detached and hidden, and a LoadedBoardState for the board is then
 * stored. IdleBoardState gets only the clearing step.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.virtual.AudienceBoardVirtualMeasureAssem;
import com.bytedance.android.livesdk.model.Board;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.BoardItemLayout;
import com.bytedance.android.livesdk.model.SceneryContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function2;

public final class BoardItemsLayoutAction extends LambdaBase implements Function2 {
    /**
     * The assem whose measure holder, state view model and data channel every branch uses.
     */
    public final AudienceBoardVirtualMeasureAssem assem;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        AssemHost host = (AssemHost) arg1;
        // The second argument is a OneShot whose value field holds the BoardState. Any other type
        // throws ClassCastException.
        BoardState it = (BoardState) ((OneShot) arg2).value;
        boolean isReRender = it instanceof ReRenderBoard;
        // A re-render keeps the current views so it can compare them with the new items. Every
        // other state, idle included, starts from empty containers and a released effect service.
        if (!isReRender) {
            EffectBoardService service = (EffectBoardService) this.assem.getStateViewModel2().effectBoardData.getValue();
            if (service != null) {
                service.release();
            }
            StackPopUpAnimation holder = this.assem.getMeasureHolder();
            holder.clearContainer(holder.sceneryContainer);
            holder.clearContainer(holder.boardContainer);
        }
        // Idle stops after clearing. A state that is neither ActiveBoard nor ReRenderBoard reaches
        // the else branch and throws.
        if (!(it instanceof IdleBoardState)) {
            if (it instanceof ActiveBoard) {
                Context context = host.getContext();
                // Without a Context no views can be built, so the containers stay empty after the
                // clearing above.
                if (context != null) {
                    AudienceBoardVirtualMeasureAssem assem = this.assem;
                    Board board = ((ActiveBoard) it).board;
                    List<BoardItem> boardItemList = board.boardItemList;
                    ArrayList filteredList = new ArrayList<>();
                    for (BoardItem item : boardItemList) {
                        int boardItemType = item.boardItemType;
                        // Type 1 and 5 items are always kept. Type 6 items are kept only when
                        // their sceneryContent exists with sceneryType 1, and all other types are
                        // dropped. Example: types [1, 6 with null content, 5, 3] leave [1, 5].
                        if (boardItemType != 5 && boardItemType != 1) {
                            if (boardItemType != 6) {
                                continue;
                            }
                            SceneryContent sceneryContent = item.sceneryContent;
                            if (sceneryContent == null || sceneryContent.sceneryType != 1) {
                                continue;
                            }
                        }
                        filteredList.add(item);
                    }
                    // Each item is paired with its position in the filtered list, which the
                    // comparator falls back to when the item has no boardItemLayout.
                    IndexedItems indexedItems = ListUtils17.withIndices(filteredList);
                    List sortedList = ListUtils17.sortedWith(new BoardItemOrderComparator<>(), indexedItems);
                    ArrayList layoutItems = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(sortedList, 10));
                    for (IndexedValue sortedItem : (List<IndexedValue>) sortedList) {
                        BoardItem item = (BoardItem) sortedItem.value;
                        // An item with a position but no layout gets a new BoardItemLayout here,
                        // in place on the shared BoardItem. Because this happens after sorting,
                        // the order above still used its index.
                        if (item.position != null && item.boardItemLayout == null) {
                            item.boardItemLayout = new BoardItemLayout();
                        }
                        layoutItems.add(item);
                    }
                    // Loops over a copy of the list. The switch chooses the view class by item
                    // type, and only types 1, 5 and 6 can reach it after the filter.
                    for (BoardItem boardItem : new ArrayList<BoardItem>(layoutItems)) {
                        switch (boardItem.boardItemType) {
                            case 1:
                                // Type 1 becomes a SingleTextBoardItem in the board container. It
                                // is bound even when that container is null.
                                SingleTextBoardItem boardView = new SingleTextBoardItem(context, null);
                                StackPopUpAnimation holder2 = assem.getMeasureHolder();
                                ConstraintLayout boardContainer = holder2.boardContainer;
                                if (boardContainer != null) {
                                    boardContainer.addView(boardView);
                                }
                                // The attach callback is BoardViewAttachLambda, and the
                                // IntUnitLambda and BoolIntUnitLambda slots ignore what they
                                // receive. The board info comes from createBoardInfo for this
                                // board and item.
                                boardView.bindBoardItem(new InitializationParams(boardItem, null, new BoardViewAttachLambda(assem), new IntCallbackA(), null, null, new IntUnitLambda(), new BoolIntUnitLambda(), assem.createBoardInfo(board, boardItem), false, true), assem.dataChannel);
                                break;
                            case 5:
                                // Type 5 becomes a RichTextItemView in the same board container,
                                // bound with the model from createBoardItemModel.
                                RichTextItemView richTextView = new RichTextItemView(context);
                                ConstraintLayout constraintLayout = assem.getMeasureHolder().boardContainer;
                                if (constraintLayout != null) {
                                    constraintLayout.addView(richTextView);
                                }
                                richTextView.bindBoardItem(assem.createBoardItemModel(board, boardItem), assem.dataChannel);
                                break;
                            case 6:
                                // Type 6 becomes a SceneryBoardView. The scenery container is
                                // passed to clearChildren before each such view is added, so
                                // scenery views do not pile up there.
                                SceneryBoardView sceneryView = new SceneryBoardView(context);
                                StackPopUpAnimation holder3 = assem.getMeasureHolder();
                                ConstraintLayout constraintLayout2 = holder3.sceneryContainer;
                                if (constraintLayout2 != null) {
                                    ViewUtils5.clearChildren(constraintLayout2);
                                }
                                ConstraintLayout constraintLayout3 = holder3.sceneryContainer;
                                if (constraintLayout3 != null) {
                                    constraintLayout3.addView(sceneryView);
                                }
                                sceneryView.bindBoardItem(assem.createBoardItemModel(board, boardItem), assem.dataChannel);
                                break;
                        }
                    }
                }
            } else {
                // Any state that is not ReRenderBoard at this point has no branch and throws
                // NoWhenBranchException.
                if (!isReRender) {
                    throw new NoWhenBranchException();
                }
                // The Context serves only as a guard here. This branch creates no views; it only
                // removes stale ones and records the loaded state.
                if (host.getContext() != null) {
                    AudienceBoardVirtualMeasureAssem assem2 = this.assem;
                    Board board2 = ((ReRenderBoard) it).board;
                    List<BoardItem> boardItemList2 = board2.boardItemList;
                    ArrayList filteredList2 = new ArrayList<>();
                    // This uses the same filter as the active branch, so the id set matches the
                    // items that branch would display.
                    for (BoardItem item : boardItemList2) {
                        int boardItemType = item.boardItemType;
                        if (boardItemType != 5 && boardItemType != 1) {
                            if (boardItemType != 6) {
                                continue;
                            }
                            SceneryContent sceneryContent = item.sceneryContent;
                            if (sceneryContent == null || sceneryContent.sceneryType != 1) {
                                continue;
                            }
                        }
                        filteredList2.add(item);
                    }
                    IndexedItems indexedItems2 = ListUtils17.withIndices(filteredList2);
                    List sortedList2 = ListUtils17.sortedWith(new BoardItemOrderComparatorAlt<>(), indexedItems2);
                    ArrayList sortedItems = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(sortedList2, 10));
                    for (IndexedValue sortedItem2 : (List<IndexedValue>) sortedList2) {
                        sortedItems.add(sortedItem2.value);
                    }
                    ArrayList currentItems = new ArrayList<>(sortedItems);
                    ArrayList ids = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(currentItems, 10));
                    for (BoardItem item2 : (ArrayList<BoardItem>) currentItems) {
                        ids.add(Long.valueOf(item2.id));
                    }
                    // A view survives only if its id is in this set. Example: with views for ids 7
                    // and 9 and new ids {9}, only the view for 7 is removed.
                    Set newIdSet = ListUtils17.toSet(ids);
                    // A RichTextItemView is matched by getCurrentBoardIdentifier and a
                    // SingleTextBoardItem by getBoardId. Views of any other class are left in
                    // place.
                    for (View boardItemView : assem2.getMeasureHolder().getDslBoardViews()) {
                        long boardId;
                        if (boardItemView instanceof RichTextItemView) {
                            boardId = ((BaseBoardItemView) boardItemView).getCurrentBoardIdentifier();
                            if (newIdSet.contains(boardId)) {
                                continue;
                            }
                        } else {
                            if (!(boardItemView instanceof SingleTextBoardItem)) {
                                continue;
                            }
                            boardId = ((BaseTextBoardView) boardItemView).getBoardId();
                            if (newIdSet.contains(boardId)) {
                                continue;
                            }
                        }
                        // A stale view is detached from the board container when one exists,
                        // dropped from the layout helper by id, and set invisible in the effect
                        // service if that service is present.
                        StackPopUpAnimation holder4 = assem2.getMeasureHolder();
                        ConstraintLayout constraintLayout4 = holder4.boardContainer;
                        if (constraintLayout4 != null) {
                            ViewUtils5.detachFromLayout(boardItemView, constraintLayout4);
                        }
                        holder4.layoutHelper.removeBoardItem(boardId);
                        EffectBoardService service2 = (EffectBoardService) assem2.getStateViewModel2().effectBoardData.getValue();
                        if (service2 != null) {
                            service2.setBoardVisible(boardId, false);
                        }
                    }
                    // Scenery views go through the same removal against the scenery container.
                    // Only SceneryBoardView instances are checked.
                    for (View boardItemView2 : assem2.getMeasureHolder().getSceneryBoardViews()) {
                        if (boardItemView2 instanceof SceneryBoardView) {
                            long boardId2 = ((BaseBoardItemView) boardItemView2).getCurrentBoardIdentifier();
                            if (!newIdSet.contains(boardId2)) {
                                StackPopUpAnimation holder5 = assem2.getMeasureHolder();
                                ConstraintLayout constraintLayout5 = holder5.sceneryContainer;
                                if (constraintLayout5 != null) {
                                    ViewUtils5.detachFromLayout(boardItemView2, constraintLayout5);
                                }
                                holder5.layoutHelper.removeBoardItem(boardId2);
                                EffectBoardService service3 = (EffectBoardService) assem2.getStateViewModel2().effectBoardData.getValue();
                                if (service3 != null) {
                                    service3.setBoardVisible(boardId2, false);
                                }
                            }
                        }
                    }
                    // The new LoadedBoardState is stored only after stale views are gone, and only
                    // when a Context was present.
                    assem2.stateHolder.getValue().setState(new LoadedBoardState(board2));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BoardItemsLayoutAction(AudienceBoardVirtualMeasureAssem assem) {
        super(2);
        this.assem = assem;
    }
}
