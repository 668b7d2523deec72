/*
 * Routes a view's long press to one of thirteen static handlers chosen by the fixed kind code.
 * Each handler casts the shared target object to the type it expects and acts on it. So one class
 * serves many views: the creator passes the owning holder, widget or behavior as target and a kind
 * from 0 to 12, and onLongClick switches on kind. Handlers return true to consume the press,
 * except those for kinds 1, 5, 10 and 11, which pass on the target's own answer. An unknown kind
 * returns false, so the press is not consumed.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.api.game.GameDualDeviceDebugPicture;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

// Shared long click listener; kind selects which handler runs.
public class AvatarLongClickListener implements View.OnLongClickListener {
    /**
     * Set once per instance, so one listener always runs the same handler. The target must be of
     * the type that handler casts to, or a ClassCastException is thrown when the press arrives.
     */
    public final int kind;
    public Object target;

    public AvatarLongClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a MessageMeta tagged avatar, report_user and long_press, then hands it with the
     * holder's emoji holder to the adapter host. When the holder has no host nothing is reported,
     * yet the press is still consumed.
     */
    public static final boolean onLongClickReportUser(AvatarLongClickListener listener, final View view) {
        AvatarCommentViewHolder holder = (AvatarCommentViewHolder) listener.target;
        CommentAdapterHost host = holder.adapterHost;
        if (host != null) {
            EmojiHolder emojiHolder = holder.emojiHolder;
            MessageMeta meta = new MessageMeta();
            meta.icon = "avatar";
            meta.title = "report_user";
            meta.trigger = "long_press";
            host.onMetaLongPress(emojiHolder, meta);
        }
        return true;
    }

    /**
     * Kinds 1 and 5 return the widget listener's own onLongClick result, so that listener decides
     * whether the press is consumed.
     */
    public static final boolean onLongClickWidget(final AvatarLongClickListener listener, View view) {
        return ((WidgetListener) listener.target).onLongClick(view);
    }

    /**
     * Shows a toast and posts TRUE under the GameDualDeviceDebugPicture key on the behavior's data
     * channel. With no channel only the toast appears. Kind 3 behaves exactly the same.
     */
    public static final boolean onLongClickDualDevice(final AvatarLongClickListener longClickListener, View view) {
        ToastUtils.showToast("get a dual device picture!!");
        DataChannel dataChannel = ((DualDeviceSettingBehavior) longClickListener.target).dataChannel;
        if (dataChannel != null) {
            dataChannel.postValue(GameDualDeviceDebugPicture.class, Boolean.TRUE);
        }
        return true;
    }

    public static final boolean onLongClickDualDevicePicture(final AvatarLongClickListener longClickListener, View view) {
        ToastUtils.showToast("get a dual device picture!!");
        DataChannel dataChannel = ((DualDeviceSettingBehavior) longClickListener.target).dataChannel;
        if (dataChannel != null) {
            dataChannel.postValue(GameDualDeviceDebugPicture.class, Boolean.TRUE);
        }

        return true;
    }

    /**
     * Serialises the pair holder's payload to JSON with the shared Gson instance, then registers a
     * bubble, built on the pressed view, that carries that text.
     */
    public static final boolean onLongClickCopyJson(final AvatarLongClickListener longClickListener, View it) {
        String msg = GsonProtectorUtils.toJson(GsonHolder.getGson(), ((PairViewHolder) longClickListener.target).payload);
        ChangeColorBubbleBuilder builder = new ChangeColorBubbleBuilder(it);
        builder.text = msg;
        TooltipRegistry.register(new ChangeColorBubble(builder));
        return true;
    }

    public static final boolean onLongClickWidgetOther(final AvatarLongClickListener listener, View view) {
        return ((WidgetListener) listener.target).onLongClick(view);
    }


    /**
     * Kinds 6, 7 and 8 each ask the pinned message holder to report. They differ only in the
     * source string passed: user_name, comment or avatar.
     */
    public static final boolean onLongClickUserName(final AvatarLongClickListener listener, View view) {
        ((PinnedMessageViewHolder) listener.target).onLongPressReport("user_name");
        return true;
    }


    public static final boolean onLongClickComment(final AvatarLongClickListener listener, View it) {
        ((PinnedMessageViewHolder) listener.target).onLongPressReport("comment");
        return true;
    }


    public static final boolean onLongClickAvatarPinned(final AvatarLongClickListener listener, View view) {
        ((PinnedMessageViewHolder) listener.target).onLongPressReport("avatar");
        return true;
    }


    /**
     * Works like kind 0 but for a comment holder. The icon is comment, and the title comes from
     * getReportType() on the same target instead of a fixed string.
     */
    public static final boolean onLongClickCommentPinned(final AvatarLongClickListener listener, View view) {
        CommentContentViewHolder holder = (CommentContentViewHolder) listener.target;
        CommentAdapterHost host = holder.adapterHost;
        if (host != null) {
            EmojiHolder emojiHolder = holder.emojiHolder;
            MessageMeta meta = new MessageMeta();
            meta.icon = "comment";
            meta.title = ((CommentContentViewHolder) listener.target).getReportType();
            meta.trigger = "long_press";
            host.onMetaLongPress(emojiHolder, meta);
        }

        return true;
    }


    /**
     * Kinds 10 and 11 return whatever shouldInterceptView gives, so the press is consumed only
     * when that call returns true.
     */
    public static final boolean onLongClickBadge(final AvatarLongClickListener listener, View it) {
        return ((ButtonActionListener) listener.target).shouldInterceptView(it);
    }

    public static final boolean onLongClickBadgeOther(final AvatarLongClickListener listener, View it) {
        return ((ButtonActionListener) listener.target).shouldInterceptView(it);
    }

    public static final boolean onLongClickReportAvatar(final AvatarLongClickListener listener, View itView) {
        ((CommentViewHolder) listener.target).reportUser("avatar");
        return true;
    }


    @Override
    public final boolean onLongClick(View it) {
        switch (kind) {
            case 0:
                return onLongClickReportUser(this, it);
            case 1:
                return onLongClickWidget(this, it);
            case 2:
                return onLongClickDualDevice(this, it);
            case 3:
                return onLongClickDualDevicePicture(this, it);
            case 4:
                return onLongClickCopyJson(this, it);
            case 5:
                return onLongClickWidgetOther(this, it);
            case 6:
                return onLongClickUserName(this, it);
            case 7:
                return onLongClickComment(this, it);
            case 8:
                return onLongClickAvatarPinned(this, it);
            case 9:
                return onLongClickCommentPinned(this, it);
            case 10:
                return onLongClickBadge(this, it);
            case 11:
                return onLongClickBadgeOther(this, it);
            case 12:
                return onLongClickReportAvatar(this, it);
            // Any kind outside 0 to 12 lands here and leaves the long press unconsumed.
            default:
                return false;
        }
    }
}
