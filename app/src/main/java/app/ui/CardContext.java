package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * What a card's sections are built and logged with: the room and its data channel, the user that
 * the card shows and the current user (with their ids and the target's role), the page's lifecycle
 * owner, whether the card is enabled and wraps its content, and the extra log parameters that the
 * page provides.
 */
public class CardContext {
    public DataChannel dataChannel;
    public Room room;
    public User user;
    public User currentUser;
    public long toUserId;
    public long targetUid;
    public int targetRole;
    public LifecycleOwner lifecycleOwner;
    public boolean enabled;
    public boolean wrapContent;
    public Function0<? extends Map<String, String>> trackingProvider;
}
