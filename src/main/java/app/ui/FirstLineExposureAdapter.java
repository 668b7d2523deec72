/*
 * Reports the area that the owner container's exposure overlay may use, and forwards show, hide
 * and progress calls to its liveLoadingOverlay. Each forward does nothing when the overlay or its
 * seek bar is null. The size pair comes from the first-line area's bottom and the flow layout,
 * shaped by LiveExposureOptSetting and the room's banner list.
 */
package app.ui;

import com.bytedance.android.live.broadcast.model.RoomCreateInfo;
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveExposureOptSetting;
import com.bytedance.android.livesdk.model.BannerInRoom;
import com.bytedance.android.livesdk.model.message.BannerInRoomCollection;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.Pair;

public final class FirstLineExposureAdapter implements LayoutSizeController {
    public final LivePreviewContainer owner;

    public FirstLineExposureAdapter(LivePreviewContainer owner) {
        this.owner = owner;
    }

    @Override // app.ui.LayoutSizeController
    public final Pair<Integer, Integer> getSize() {
        // With the setting on, the pair is the first-line bottom and the flow layout's top
        // coordinate, with no banner allowance.
        if (LiveExposureOptSetting.INSTANCE.enable()) {
            return new Pair<>(Integer.valueOf(this.owner.getFirstLineAreaFromXml().getBottom()), Integer.valueOf(this.owner.getFlowLayoutFromXml().getTop()));
        }
        DataChannel channel = this.owner.dataChannel;
        RoomCreateInfo info;
        BannerInRoomCollection.BannerInfo bannerInfo;
        List<BannerInRoom> bannerList;
        int bottom;
        // Only a present, empty banner list skips the allowance. A missing channel, info, banner
        // info or list, or any banner at all, adds 66dp; for example, a bottom of 300 becomes 498
        // if 66dp converts to 198px.
        if (channel != null && (info = (RoomCreateInfo) channel.get(RoomCreateInfoChannel.class)) != null
                && (bannerInfo = info.bannerInfo) != null && (bannerList = bannerInfo.bannerList) != null
                && bannerList.size() == 0) {
            bottom = this.owner.getFirstLineAreaFromXml().getBottom();
        } else {
            bottom = this.owner.getFirstLineAreaFromXml().getBottom() + ((int) DisplayUtils3.dpToPx(66.0f));
        }
        // On this path the second value is the gap from the flow layout's top to the owner's
        // bottom, not the top coordinate itself.
        return new Pair<>(Integer.valueOf(bottom), Integer.valueOf(this.owner.getHeight() - this.owner.getFlowLayoutFromXml().getTop()));
    }

    @Override // app.ui.LayoutSizeController
    public final void hide() {
        StartLiveView view = this.owner.liveLoadingOverlay;
        if (view != null) {
            view.hide();
        }
    }

    @Override // app.ui.LayoutSizeController
    public final void setShowing(boolean showing) {
        // false does not hide anything: it calls scheduleShow, which marks the overlay as showing
        // and starts a 500ms timer.
        if (showing) {
            StartLiveView view = this.owner.liveLoadingOverlay;
            if (view != null) {
                view.show();
            }
        } else {
            StartLiveView view = this.owner.liveLoadingOverlay;
            if (view != null) {
                view.scheduleShow();
            }
        }
    }

    @Override // app.ui.LayoutSizeController
    public final void addProgress(int progress) {
        VerticalSeekBar verticalSeekBar;
        StartLiveView it = this.owner.liveLoadingOverlay;
        if (it != null && (verticalSeekBar = it.seekBar) != null) {
            verticalSeekBar.addProgress(progress);
        }
    }
}
