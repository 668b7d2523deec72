/*
 * Handles a successful board-item upsert response. It closes the upsert timing, turns off loading,
 * records the returned item id and sends analytics, then sets the save-success state. A response
 * with null data takes the failure path instead and writes no id. The path depends on the
 * hierarchy's text-item flag. A text item gets the id written into the captured BoardItem and logs
 * its first rich-text style. Any other board stores the hierarchy's current item in
 * BoardDataManager and reports slot templates, with an extra event for deeper secondary boards.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.title.CustomizedBoardTitleDoneViewModel;
import com.bytedance.android.livesdk.model.BoardItem;
import com.bytedance.android.livesdk.model.RichTextContent;
import com.bytedance.android.livesdk.model.RichTextStyle;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import java.util.List;

import alrelin.api.anchor.UpsertBoardItemResponse;

public final class BoardItemSaveConsumer2<T>
implements Consumer2 {
    /**
     * The view model whose state this handler updates and whose hierarchy data picks the branch.
     * CustomizedBoardTitleSaveAction passes the same instance to the error consumer.
     */
    public final CustomizedBoardTitleDoneViewModel viewModel;
    /**
     * The board item read when the save started. Only the text-item branch writes the new id into
     * it and reads its style.
     */
    public final BoardItem $boardItem;

    public BoardItemSaveConsumer2(CustomizedBoardTitleDoneViewModel customizedBoardTitleDoneViewModel, BoardItem boardItem) {
        this.viewModel = customizedBoardTitleDoneViewModel;
        this.$boardItem = boardItem;
    }

    @Override
    public final void accept(Object object) {
        TraceLogger.begin("CustomizedBoardTitleDoneViewModel@c780.saveCurrentBoardItem$1$2");
        // The cast assumes the upstream emits BaseResponse values whose data field holds
        // UpsertBoardItemResponse.ResponseData.
        BaseResponse response = (BaseResponse)object;
        UpsertBoardItemResponse.ResponseData data = (UpsertBoardItemResponse.ResponseData)response.data;
        // Null data counts as a failed edit. Loading is cleared first, then the failure state is
        // set, and no item id is stored anywhere.
        if (data == null) {
            BoardPerformanceTracker.onUpsertFinished();
            BoardPerformanceTracker.onEditFailed("upsert_item");
            AssemViewModel model = this.viewModel;
            model.setState(new SetLoadingStateMapper(false));
            AssemViewModel model1 = this.viewModel;
            model1.setState(new SaveFailedStateMapper());
        } else {
            BoardPerformanceTracker.onUpsertFinished();
            AssemViewModel model = this.viewModel;
            model.setState(new SetLoadingStateMapper(false));
            // This flag decides both where the returned id is written and which analytics event is
            // sent below.
            boolean editingTextItem = this.viewModel.getHierarchyData().isEditingTextItem();
            Object color = null;
            if (!editingTextItem) {
                String entrance = this.viewModel.getHierarchyData().entrance;
                int boardType = this.viewModel.getHierarchyData().boardType;
                // Slot templates are reported with the new item id, alongside the board type and
                // entrance from the hierarchy data.
                List templateIds = BoardDataManager.getTemplateIds();
                UpsertBoardItemResponse.ResponseData responseData = (UpsertBoardItemResponse.ResponseData)response.data;
                BoardEventReporter.reportBoardSlotTemplates(boardType, entrance, templateIds, responseData != null ? Long.valueOf(responseData.boardItemId) : null);
                BoardItem boardItem = this.viewModel.getHierarchyData().currentBoardItem;
                // BoardDataManager holds a reference to this same object, so the id assigned just
                // below is visible through editingBoardItem as well.
                BoardDataManager.editingBoardItem = boardItem;
                if (boardItem != null) {
                    boardItem.id = data.boardItemId;
                }
                // A null current item leaves customizedContent null instead of keeping an older
                // value.
                BoardDataManager.customizedContent = boardItem != null ? boardItem.fullyCustomizedContent : null;
            } else {
                // The text branch patches the captured item, not the hierarchy's currentBoardItem.
                this.$boardItem.id = data.boardItemId;
            }
            if (this.viewModel.getHierarchyData().isEditingTextItem()) {
                String entrance = this.viewModel.getHierarchyData().entrance;
                UpsertBoardItemResponse.ResponseData responseData = (UpsertBoardItemResponse.ResponseData)response.data;
                Long itemId = responseData != null ? Long.valueOf(responseData.boardItemId) : null;
                BoardItem boardItem = this.$boardItem;
                // Every style field of this event comes from the first RichTextStyle of the
                // captured item. Each field falls back when the content, the style list or the
                // first style is missing.
                EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_text_item_editing_save");
                event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                event.putValue(entrance, "decoration_entrance");
                event.putValue(itemId, "item_id");
                RichTextContent richTextContent = boardItem.richTextContent;
                List<RichTextStyle> styles;
                RichTextStyle richTextStyle;
                Integer textStyle;
                // An empty style list makes firstOrNull return null, so textStyle stays null and
                // an empty style name is logged.
                if (richTextContent != null && (styles = richTextContent.styles) != null
                        && (richTextStyle = ListUtils17.firstOrNull(styles)) != null) {
                    textStyle = richTextStyle.textStyle;
                } else {
                    textStyle = null;
                }
                String styleName;
                // The style code maps to a name. For example, 1 gives "with_outline", 4 gives "3d"
                // and 999 gives "ignore". Any other code, such as 6, logs an empty string.
                if (textStyle != null) {
                    if (textStyle.intValue() == 0) {
                        styleName = "no_outline";
                    } else if (textStyle.intValue() == 1) {
                        styleName = "with_outline";
                    } else if (textStyle.intValue() == 2) {
                        styleName = "solid_color";
                    } else if (textStyle.intValue() == 3) {
                        styleName = "translucent";
                    } else if (textStyle.intValue() == 4) {
                        styleName = "3d";
                    } else if (textStyle.intValue() == 5) {
                        styleName = "shadow";
                    } else if (textStyle.intValue() == 999) {
                        styleName = "ignore";
                    } else {
                        styleName = "";
                    }
                } else {
                    styleName = "";
                }
                event.putValue(styleName, "style");
                RichTextContent richTextContent1 = boardItem.richTextContent;
                String alignment;
                if (richTextContent1 != null) {
                    List<RichTextStyle> styles1 = richTextContent1.styles;
                    if (styles1 != null) {
                        RichTextStyle richTextStyle1 = ListUtils17.firstOrNull(styles1);
                        if (richTextStyle1 != null) {
                            int contentAlignX = richTextStyle1.contentAlignX;
                            // The value 2 logs "center" and 3 logs "right". The value 1, any other
                            // value and every missing level log "left".
                            if (contentAlignX != 1) {
                                if (contentAlignX == 2) {
                                    alignment = "center";
                                } else if (contentAlignX == 3) {
                                    alignment = "right";
                                } else {
                                    alignment = "left";
                                }
                            } else {
                                alignment = "left";
                            }
                        } else {
                            alignment = "left";
                        }
                    } else {
                        alignment = "left";
                    }
                } else {
                    alignment = "left";
                }
                event.putValue(alignment, "alignment");
                RichTextContent richTextContent2 = boardItem.richTextContent;
                List<RichTextStyle> styles2;
                RichTextStyle richTextStyle2;
                String fontFamily;
                if (richTextContent2 != null && (styles2 = richTextContent2.styles) != null
                        && (richTextStyle2 = ListUtils17.firstOrNull(styles2)) != null) {
                    // A missing style logs a null font value rather than skipping the key.
                    fontFamily = richTextStyle2.fontFamily;
                } else {
                    fontFamily = null;
                }
                event.putValue(fontFamily, "font");
                RichTextContent richTextContent3 = boardItem.richTextContent;
                if (richTextContent3 != null) {
                    List<RichTextStyle> styles3 = richTextContent3.styles;
                    if (styles3 != null) {
                        RichTextStyle richTextStyle3 = ListUtils17.firstOrNull(styles3);
                        if (richTextStyle3 != null) {
                            // The color is read only when the first style exists. Otherwise the
                            // null initial value is logged.
                            color = richTextStyle3.color;
                        }
                    }
                }
                event.putValue(color, "color");
                event.send();
            } else {
                // Non-text boards log an extra event only for nested secondary boards.
                FullCustomizedBoardHierarchyData hierarchyData = this.viewModel.getHierarchyData();
                int boardType = hierarchyData.boardType;
                // Only board types 4 or 7 below the top level qualify. For example, type 7 at
                // level 2 logs, while type 7 at level 1 or type 3 at level 2 does not.
                if ((boardType == 4 || boardType == 7) && hierarchyData.hierarchyLevel > 1) {
                    String entrance = this.viewModel.getHierarchyData().entrance;
                    UpsertBoardItemResponse.ResponseData responseData = (UpsertBoardItemResponse.ResponseData)response.data;
                    // The color variable has not been assigned on this branch, so the fallback
                    // item id is null.
                    Object itemId = responseData != null ? Long.valueOf(responseData.boardItemId) : color;
                    EventLogBuilder event = LiveEventFactory.createEvent("livesdk_decoration_secondary_board_edit_save");
                    event.putValue(UserService.getInstance().user().getCurrentUserId(), "anchor_id");
                    event.putValue(entrance, "decoration_entrance");
                    event.putValue(itemId, "item_id");
                    // The title type comes from the static SecondaryBoardTitleState field, not
                    // from this response.
                    event.putValue(SecondaryBoardTitleState.titleType, "secondary_board_title_type");
                    event.send();
                }
            }
            // The success state is set last on both branches, after the analytics event has been
            // sent.
            this.viewModel.setState(new SaveSuccessStateMapper());
        }
        TraceLogger.end("CustomizedBoardTitleDoneViewModel@c780.saveCurrentBoardItem$1$2");
    }
}
