/*
 * Bundles the inputs for opening or rendering a public-screen message view: the Android context
 * and fragment manager, the message item and its source, the user, room and data channel, display
 * flags, text fields, extras and four callbacks. Every field is final and assigned once in the
 * constructor, so an instance is a fixed snapshot and a new one must be built to change any value.
 */
package app.ui;

import Y.CapturedObjectsLambda;
import Y.CapturedPairLambda;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PublicScreenArgs {

    public final Context context;
    public final Map<String, String> extras;
    public final PublicAreaMessageItem<?> item;
    public final User user;
    public final DataChannel dataChannel;
    public final FragmentManager fragmentManager;
    public final Function0<Unit> onClick;
    public final String tag;
    /**
     * A boxed Boolean, so unlike the primitive flags it can be null as well as true or false.
     */
    public final Boolean pinned;
    public final Function0<Unit> onDismiss;
    public final boolean enabled;
    public final Function0<Unit> onShow;
    public final boolean isVerified;
    public final Function0<Unit> onComplete;
    public final BaseMessage2 messageSource;
    public final Room room;
    public final String sessionKey;
    public final CurrentUser2 authDelegate;
    public final boolean isFoldable;
    public final boolean isMuted;
    public final MessageMeta scope;
    public final String title;

    /**
     * Arguments are positional and several are unnamed flags: z becomes enabled, z2 isMuted, z3
     * isVerified, z4 isFoldable, str sessionKey and bool pinned, so the argument order at call
     * sites must match exactly.
     */
    public PublicScreenArgs(Context context, PublicAreaMessageItem item, User user, Room room, boolean z, boolean z2, BaseMessage2 messageSource, CurrentUser2 authDelegate, MessageMeta scope, String str, Boolean bool, boolean z3, String title, Map extras, CapturedObjectsLambda function0, PublicScreenDismissAction function02, CapturedPairLambda function03, FragmentManager fragmentManager, Function0<Unit> function04, boolean z4, DataChannel dataChannel, String tag) {
        this.context = context;
        this.item = item;
        this.user = user;
        this.room = room;
        this.enabled = z;
        this.isMuted = z2;
        this.messageSource = messageSource;
        this.authDelegate = authDelegate;
        this.scope = scope;
        this.sessionKey = str;
        this.pinned = bool;
        this.isVerified = z3;
        this.title = title;
        this.extras = extras;
        // The onClick, onDismiss and onShow fields are typed as Function0, but the constructor
        // only accepts the specific lambda and action classes named in its signature.
        this.onClick = function0;
        this.onDismiss = function02;
        this.onShow = function03;
        this.fragmentManager = fragmentManager;
        this.onComplete = function04;
        this.isFoldable = z4;
        this.dataChannel = dataChannel;
        this.tag = tag;
    }
}
