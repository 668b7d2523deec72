/*
 * Abstract popup that spans the screen width and fits its height to its content. It inflates a
 * fixed layout, fills one container in it with toolbar items through the popup-side holder, and
 * ties its closing to the data channel. A dismiss event on the channel closes it, and its dismiss
 * listener receives the same channel. Subclasses implement the visibility callback.
 */
package app.ui;

import app.lambda.DismissPopEventObserver;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.bytedance.android.live.toolbar.DismissToolbarPopEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public abstract class BaseTipsPopup extends ScenePopupWindow {
    public final DataChannel channel;
    public final ViewGroup contentView;
    public abstract void onVisibilityChanged(boolean visible);

    public BaseTipsPopup(Context context, DataChannel channel, List items) {
        super(context);
        this.channel = channel;
        contentView = (ViewGroup) ViewUtils5.inflate(R.layout.g59, ViewUtils5.getLayoutInflater(context), null);

        // -1 and -2 are the platform MATCH_PARENT and WRAP_CONTENT values, and the window layout
        // mode below repeats them.
        setWidth(-1);
        setHeight(-2);
        setContentView(contentView);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setWindowLayoutMode(-1, -2);
        setAnimationStyle(R.style.afx);

        // This must come after inflation, because the item container is looked up inside the
        // inflated content view.
        ToolbarSide.POPUP.createHolder(channel, (ViewGroup) this.contentView.findViewById(R.id.xgo), items, ContainerConfig.ICON_WITH_TEXT_EFFECT);
        channel.observeEvent(channel.lifecycleOwner, DismissToolbarPopEvent.class, new DismissPopEventObserver((ToolbarTipsPopup) this, 0));
        this.setOnDismissListener(new TipsDismissListener(channel));
    }
}
