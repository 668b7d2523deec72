/*
 * Contract for a slot controller that also receives live messages as an OnMessageListener. It
 * binds a DataChannel, controls showing, hiding, visibility and release, looks up slots by
 * resource tag, supplies icon images and holds a room id.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener;

public interface LiveSlotController extends OnMessageListener {

    public abstract void bindDataChannel(DataChannel dataChannel);

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void release();

    public abstract void setVisible(boolean visible);

    public abstract EffectResult findSlot(String resourceTag);

    public abstract ImageModel getIconModel(long bgAnim);

    public abstract String getRoomId();

    public abstract void setRoomId(String value);
}
