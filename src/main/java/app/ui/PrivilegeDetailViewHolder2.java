/*
 * Binds two optional rows of a PGC subscription privilege detail list, a creator chat room row and
 * a subscription note row, from the response data held in the item model. bind() first hands the
 * model to bindItemOnce. If response data is present, it shows or hides each row from its own
 * server flag. Each shown row is filled through bindItem with a title, an icon file name and a
 * description. buildExtraParams reads the same exclusive content block to produce two count
 * parameters as strings.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Map;

import kotlin.Pair;

import webcast.api.pgc_sub.PGCExclusiveContent;
import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

/**
 * PGC 订阅特权详情页中主播聊天室与订阅说明两个条目的 ViewHolder。
 *
 * - 条目的显示/隐藏由服务端数据中的 shouldShowCreatorChatRoom 和 showNoteDetail 控制
 */
public final class PrivilegeDetailViewHolder2 extends PrivilegeBaseViewHolder {

    // 主播聊天室条目
    public final PrivilegeItemView chatRoomItem;
    // 订阅说明条目
    public final PrivilegeItemView subNoteItem;

    /**
     * Both rows are looked up once here. findViewById returns null when the layout lacks an id,
     * which is why later code checks each field before use.
     */
    public PrivilegeDetailViewHolder2(View view) {
        super(view);
        this.chatRoomItem = (PrivilegeItemView) view.findViewById(R.id.m5r);
        this.subNoteItem = (PrivilegeItemView) view.findViewById(R.id.m5u);
    }

    // 设置条目的标题和描述，加载图标
    public static void bindItem(PrivilegeItemView item, String title, String iconUrl, String contentDesc) {
        // A null row is ignored. contentDesc must be non-null because its length is read. An empty
        // description switches the row to a title-only layout; otherwise the subtitle text is set.
        if (item == null) {
            return;
        }
        item.getTitle().setText(title);
        if (contentDesc.length() == 0) {
            // 无描述时调整标题约束并隐藏副标题
            ViewGroup.LayoutParams params = item.getTitle().getLayoutParams();
            ConstraintLayoutParams constraintParams = null;
            // The bottom constraint is rewritten only when the title's params are
            // ConstraintLayoutParams; with any other type constraintParams stays null.
            if (params instanceof ConstraintLayoutParams) {
                constraintParams = (ConstraintLayoutParams) params;
            }
            if (constraintParams != null) {
                // Ties the title's bottom edge to the R.id.ji4 view in place of its previous
                // bottom constraint.
                constraintParams.bottomToBottom = R.id.ji4;
            }
            ViewUtils2.setLayoutParams(item.getTitle(), constraintParams);
            // 8 is View.GONE, so the subtitle no longer takes space in the layout.
            ViewUtils2.setVisibility(item.getSubtitle(), 8);
        } else {
            item.getSubtitle().setText(contentDesc);
        }
        // The icon is loaded whether or not a description was given; iconUrl here is an image file
        // name chosen by bind().
        ImageLoader10.loadImage(item.getIcon(), "tiktok_live_broadcast_demand_5", iconUrl);
    }

    @Override
    public final void bind(BaseItemModel itemModel) {
        PrivilegeDetailModel model = (PrivilegeDetailModel) itemModel;
        // Runs before the data check, so it is reached even when the response data is null.
        bindItemOnce(model);

        PGCGetSubPrivilegeDetailResponse.Data data = model.data;
        // With no data, neither row is touched, so both keep whatever visibility and content an
        // earlier bind left.
        if (data == null) {
            return;
        }

        // 主播聊天室条目: 仅在 shouldShowCreatorChatRoom 时显示
        PGCExclusiveContent exclusiveContent = data.exclusiveContent;
        if (exclusiveContent != null && exclusiveContent.shouldShowCreatorChatRoom) {
            // The count defaults to 0 and is read from the same exclusive content block that
            // passed the flag check.
            long creatorChatRoomNum = 0;
            if (exclusiveContent != null) {
                creatorChatRoomNum = exclusiveContent.creatorChatRoomNum;
            }
            // 显示 chatRoomItem
            PrivilegeItemView view = this.chatRoomItem;
            if (view != null) {
                int oldVisibility = view.getVisibility();
                // 0 is View.VISIBLE. The old visibility is captured first so VisibilityAnimator
                // receives both the previous and the new state.
                view.setVisibility(0);
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 0, view);
            }
            // The _dark icon is chosen only when the fragment exists and isTablet() returns true;
            // a null fragment falls back to the plain image. The count is cast to int to pick the
            // plural form, while the full long is passed as the text argument, e.g. 3 rooms
            // selects the form for 3 with argument "3".
            bindItem(
                this.chatRoomItem,
                ResourceUtils4.getStringResource(R.string.fx3),
                model.fragment != null && model.fragment.isTablet()
                    ? "ttlive_sub_privilege_detail_creator_chat_room_dark.png"
                    : "ttlive_sub_privilege_detail_creator_chat_room.png",
                this.itemView.getContext().getResources().getQuantityString(
                    R.plurals.e2, (int) creatorChatRoomNum, String.valueOf(creatorChatRoomNum)
                )
            );
        } else {
            // 隐藏 chatRoomItem
            PrivilegeItemView view = this.chatRoomItem;
            if (view != null) {
                int oldVisibility = view.getVisibility();
                // 8 is View.GONE. A hidden row is not rebound, so it keeps the text and icon it
                // had before.
                view.setVisibility(8);
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, view);
            }
        }

        // 订阅说明条目: 仅在 showNoteDetail 时显示
        PGCGetSubPrivilegeDetailResponse.Data.SubNoteInfo subNoteInfo = data.subNoteInfo;
        // The row is shown only when the note info block exists and its showNoteDetail flag is
        // true; a missing block hides the row.
        if (subNoteInfo != null && subNoteInfo.showNoteDetail) {
            // 显示 subNoteItem
            PrivilegeItemView view = this.subNoteItem;
            if (view != null) {
                int oldVisibility = view.getVisibility();
                view.setVisibility(0);
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 0, view);
            }
            // Title and description both come from fixed string resources rather than response
            // data; only the icon depends on the fragment.
            bindItem(
                this.subNoteItem,
                ResourceUtils4.getStringResource(R.string.puf),
                model.fragment != null && model.fragment.isTablet()
                    ? "ttlive_sub_privilege_detail_sub_note2_dark.png"
                    : "ttlive_sub_privilege_detail_sub_note2.png",
                ResourceUtils4.getStringResource(R.string.pwj)
            );
        } else {
            // 隐藏 subNoteItem
            PrivilegeItemView view = this.subNoteItem;
            if (view != null) {
                int oldVisibility = view.getVisibility();
                view.setVisibility(8);
                VisibilityAnimator.onVisibilityChanged(oldVisibility, 8, view);
            }
        }
    }

    // 构建额外参数，包含 sub_only_live_cnt 和 sub_only_chat_cnt
    @Override
    public final Map buildExtraParams(PrivilegeDetailModel detailModel) {
        // Both counts default to 0 when the exclusive content block is missing. detailModel.data
        // itself is read without a check, so it must be non-null.
        long subOnlyLiveCnt = 0;
        long subOnlyChatCnt = 0;

        PGCExclusiveContent exclusiveContent = detailModel.data.exclusiveContent;
        if (exclusiveContent != null) {
            subOnlyLiveCnt = exclusiveContent.subOnlyLiveCnt;
        }
        PGCExclusiveContent exclusiveContent2 = detailModel.data.exclusiveContent;
        if (exclusiveContent2 != null) {
            subOnlyChatCnt = exclusiveContent2.subOnlyChatCnt;
        }

        // Values are the counts as strings, e.g. 5 subscriber-only lives and no exclusive content
        // chats give sub_only_live_cnt "5" and sub_only_chat_cnt "0".
        return MapUtils5.mapOfPairs(
            new Pair[]{
                new Pair("sub_only_live_cnt", String.valueOf(subOnlyLiveCnt)),
                new Pair("sub_only_chat_cnt", String.valueOf(subOnlyChatCnt))
            }
        );
    }
}
