/*
 * Immutable bundle of the Android context, lifecycle owner, room and enter parameters given to
 * marketing handlers. ChannelMarketingContext extends it with a data channel.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class MarketingContext {
    public final Context context;
    public final IEnterParams enterParams;
    public final LifecycleOwner owner;
    public final Room room;

    public MarketingContext(Context context, LifecycleOwner lifecycleOwner, Room room, IEnterParams iEnterParams) {
        this.context = context;
        this.owner = lifecycleOwner;
        this.room = room;
        this.enterParams = iEnterParams;
    }
}
