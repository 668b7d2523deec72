/*
 * Board item with a fixed board id, a deferred BoardConfig and an SEI record naming the board,
 * room owner and room as they are at construction. Scale and position events are handed to
 * EffectBoardLayouts, which writes them into the config and notifies the board service. release
 * converts the config's window rectangle into video coordinates. Drag, reset and status hooks do
 * nothing.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class EffectBoardImpl implements BoardItem2 {
    public final long boardId;
    public final BoardSeiInfo seiInfo;
    public final DeferredValue2 configHolder;
    public final long groupId;
    public final int boardType;
    public TextView titleView;
    public View view;

    public EffectBoardImpl(int boardType, long boardId, DataChannel dataChannel) {
        this.boardType = boardType;
        this.boardId = boardId;
        // The group id is always the same as the board id.
        this.groupId = boardId;
        String boardIdText = String.valueOf(boardId);
        String roomIdText = "";
        String roomOwnerText = null;
        if (dataChannel != null) {
            Room room = LiveUtilsKt.getRoom(dataChannel);
            if (room != null) {
                User owner = room.getOwner();
                if (owner != null) {
                    roomOwnerText = Long.valueOf(owner.getId()).toString();
                }
            }
        }
        // A missing channel, room or owner leaves the owner id as an empty string, never null. The
        // room id falls back to an empty string the same way.
        roomOwnerText = roomOwnerText != null ? roomOwnerText : "";
        if (dataChannel != null) {
            Room room2 = LiveUtilsKt.getRoom(dataChannel);
            if (room2 != null) {
                roomIdText = Long.valueOf(room2.getId()).toString();
            }
        }
        // The send time is taken once, in epoch milliseconds, so the SEI record reflects
        // construction time.
        String sendTime = String.valueOf(System.currentTimeMillis());
        this.seiInfo = new BoardSeiInfo(boardIdText, roomOwnerText, roomIdText, sendTime, "queue", "", "", 1560);
        // The config comes from DefaultBoardConfigFactory through a deferred holder; getConfig
        // reads it from there.
        this.configHolder = LazyFactory2.lazy(new DefaultBoardConfigFactory());
    }

    @Override
    public final BoardConfig getConfig() {
        return (BoardConfig) this.configHolder.getValue();
    }

    @Override
    public final View getView() {
        // Returns null until some caller assigns the public view field.
        return this.view;
    }

    @Override
    public final long getBoardId() {
        return this.boardId;
    }

    @Override
    public final long getGroupId() {
        return this.groupId;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hsq;
    }

    @Override
    public final void onDragStatusChange(boolean z) {
    }

    @Override
    public final void onDragEnded(boolean z) {
    }

    @Override
    public final boolean canDrag() {
        // Dragging is allowed or refused by the config's draggable flag.
        return getConfig().draggable;
    }

    @Override
    public final void onScaleChange(float f) {
        EffectBoardLayouts.updateScale(this, f);
    }

    @Override
    public final void onBoardReset() {
    }

    @Override
    public final void onPositionChange(float f, float f2, float f3, float f4) {
        // Only the first two position values are stored, as the board's window x and y.
        EffectBoardLayouts.updatePosition(this, f, f2);
    }

    @Override
    public final void release() {
        // Releasing recomputes the board's normalized video coordinates from its current window
        // rectangle.
        EffectBoardLayouts.convertBoardToVideoCoordinate2(this);
    }

    @Override
    public final BoardSeiInfo getBoardSeiInfo() {
        return this.seiInfo;
    }

    @Override
    public final BoardStatusCallback getStatusCallback() {
        // No status callback is provided; callers always get null.
        return null;
    }
}
