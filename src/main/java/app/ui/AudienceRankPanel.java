/*
 * Owns the two top-rank slots and their dividers inside a container, with an AudienceRankItemView
 * per slot and the shared rankItems list. The constructor reads the viewer flag and owner id from
 * the channel, sets margins and wrap-content widths, and, when the expand setting is on, gives
 * every piece the same height. It ends with reset, which hides both slots and clears each holder's
 * currentItem. showRankView later reveals a slot and turns its size flags back on.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.roomfunction.mainframework.LiveMainFrameworkExpandOnlineSetting;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class AudienceRankPanel {
    public boolean isExpanded;
    /**
     * Starts empty and is replaced or filled elsewhere; AudienceRankCallback reads its size on
     * collapse.
     */
    public List<AudienceRankItem> rankItems;
    public final AudienceRankItemView firstRankHolder;
    public final AudienceRankItemView secondRankHolder;
    public final boolean showRankNumber;
    /**
     * Same rule as AudienceRankItemView.showNumber: a null channel counts as a viewer.
     */
    public final boolean isViewer;
    /**
     * 0 when there is no channel or no room on it.
     */
    public final long ownerUserId;
    public final DataChannel channel;
    public final ViewGroup container;
    public final ViewGroupWrapper firstRankView;
    public final ViewGroupWrapper secondRankView;
    public final View dividerView;
    public final View thirdDividerView;

    public AudienceRankPanel(DataChannel dataChannel, ViewGroup viewGroup, boolean z) {
        this.channel = dataChannel;
        this.container = viewGroup;
        this.showRankNumber = z;
        this.isViewer = !(dataChannel != null ? ViewUtils.isAnchor(dataChannel) : false);
        DataChannel dataChannel2 = this.channel;
        Room room = (Room) (dataChannel2 != null ? dataChannel2.get(RoomChannel.class) : null);
        this.ownerUserId = room != null ? room.getOwnerUserId() : 0;
        this.firstRankView = (ViewGroupWrapper) viewGroup.findViewById(R.id.i4f);
        this.secondRankView = (ViewGroupWrapper) viewGroup.findViewById(R.id.i4g);
        this.dividerView = viewGroup.findViewById(R.id.p1n);
        this.thirdDividerView = viewGroup.findViewById(R.id.i4h);
        // The slot indices 0 and 1 passed here decide each holder's placeholder drawable and
        // border colours.
        this.firstRankHolder = new AudienceRankItemView(this.channel, this.firstRankView, 0);
        this.secondRankHolder = new AudienceRankItemView(this.channel, this.secondRankView, 1);
        this.rankItems = new ArrayList<>();
        // This end margin goes on both slots and the container, while the dividers get zero
        // margins.
        int dimensionPixelSize = this.firstRankView.getResources().getDimensionPixelSize(R.dimen.aiw);
        ViewGroupWrapper viewGroupWrapper = this.firstRankView;
        ViewGroup.LayoutParams layoutParams = viewGroupWrapper.getLayoutParams();
        // Params that are not margin params are left as they are; only margin params are adjusted.
        if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        if (marginLayoutParams != null) {
            marginLayoutParams.setMarginEnd(dimensionPixelSize);
            marginLayoutParams.width = -2;
            ViewUtils2.applyLayoutParams(viewGroupWrapper, marginLayoutParams);
        }
        View view = this.dividerView;
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        if (!(layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams2 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) layoutParams2;
        if (marginLayoutParams2 != null) {
            // Clearing both the relative end margin and the absolute right margin leaves no
            // right-side gap in either layout direction.
            marginLayoutParams2.setMarginEnd(0);
            marginLayoutParams2.rightMargin = 0;
            marginLayoutParams2.width = -2;
            ViewUtils2.applyLayoutParamsTo(view, marginLayoutParams2);
        }
        ViewGroupWrapper viewGroupWrapper2 = this.secondRankView;
        ViewGroup.LayoutParams layoutParams3 = viewGroupWrapper2.getLayoutParams();
        if (!(layoutParams3 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams3 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams3 = (ViewGroup.MarginLayoutParams) layoutParams3;
        if (marginLayoutParams3 != null) {
            marginLayoutParams3.setMarginEnd(dimensionPixelSize);
            marginLayoutParams3.width = -2;
            ViewUtils2.applyLayoutParams(viewGroupWrapper2, marginLayoutParams3);
        }
        View view2 = this.thirdDividerView;
        ViewGroup.LayoutParams layoutParams4 = view2.getLayoutParams();
        if (!(layoutParams4 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams4 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams4 = (ViewGroup.MarginLayoutParams) layoutParams4;
        if (marginLayoutParams4 != null) {
            marginLayoutParams4.setMarginEnd(0);
            marginLayoutParams4.rightMargin = 0;
            marginLayoutParams4.width = -2;
            ViewUtils2.applyLayoutParamsTo(view2, marginLayoutParams4);
        }
        ViewGroup viewGroup2 = this.container;
        ViewGroup.LayoutParams layoutParams5 = viewGroup2.getLayoutParams();
        if (!(layoutParams5 instanceof ViewGroup.MarginLayoutParams)) {
            layoutParams5 = null;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams5 = (ViewGroup.MarginLayoutParams) layoutParams5;
        if (marginLayoutParams5 != null) {
            marginLayoutParams5.setMarginEnd(dimensionPixelSize);
            ViewUtils2.applyGroupLayoutParams(marginLayoutParams5, viewGroup2);
        }
        // All four children and the container receive the same height so the row lines up in the
        // expanded layout.
        if (LiveMainFrameworkExpandOnlineSetting.INSTANCE.enable()) {
            ViewHeightUtils.setViewHeight(this.firstRankView, 36);
            ViewHeightUtils.setViewHeight(this.dividerView, 36);
            ViewHeightUtils.setViewHeight(this.secondRankView, 36);
            ViewHeightUtils.setViewHeight(this.thirdDividerView, 36);
            ViewHeightUtils.setViewHeight(viewGroup, 36);
        }
        // Runs last so the panel starts with both slots hidden and no remembered items, after
        // every view and holder exists.
        reset();
    }

    public static void showRankView(ViewGroupWrapper viewGroupWrapper) {
        // A null slot is ignored; otherwise it is made visible before its size flags are enabled.
        if (viewGroupWrapper != null) {
            ViewUtils2.setContainerVisibility(viewGroupWrapper, 0);
            viewGroupWrapper.setEnableSizeChange(true);
            viewGroupWrapper.setEnableFixedSize(true);
        }
    }

    /**
     * Clearing currentItem makes the next bind treat the slot as new: the avatar is reloaded and
     * the border redrawn.
     */
    public final void reset() {
        ViewGroupWrapper viewGroupWrapper = this.firstRankView;
        if (viewGroupWrapper != null) {
            viewGroupWrapper.setEnableSizeChange(false);
            viewGroupWrapper.setEnableFixedSize(false);
        }
        ViewGroupWrapper viewGroupWrapper2 = this.secondRankView;
        if (viewGroupWrapper2 != null) {
            viewGroupWrapper2.setEnableSizeChange(false);
            viewGroupWrapper2.setEnableFixedSize(false);
        }
        // 8 is View.GONE; both slots stay hidden until showRankView is called for them.
        ViewUtils2.setContainerVisibility(this.firstRankView, 8);
        ViewUtils2.setContainerVisibility(this.secondRankView, 8);
        AudienceRankItemView audienceRankItemView = this.firstRankHolder;
        if (audienceRankItemView != null) {
            audienceRankItemView.currentItem = null;
        }
        AudienceRankItemView audienceRankItemView2 = this.secondRankHolder;
        if (audienceRankItemView2 != null) {
            audienceRankItemView2.currentItem = null;
        }
    }
}
