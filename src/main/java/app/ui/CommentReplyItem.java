package app.ui;

import app.tasks.ReadCheckRunnable;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveBeingAtConfigSetting;
import com.bytedance.android.livesdk.model.message.CommentReplyMessage;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdk.userservice.UserService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

/**
 * Sticky reply item that tracks how long it stays visible; read tracking runs only with a
 * signed-in user and a live message.
 */
public final class CommentReplyItem extends PublicAreaMessageItem<CommentReplyMessage> implements ChatItem {
    public final ReadCheckRunnable readCheckRunnable;
    public final ReadState readState;
    public final User currentUser;
    public final PlaceholderUser placeholderUser;
    public long visibleStartTime;

    public CommentReplyItem(CommentReplyMessage message) {
        super(message);
        readState = new ReadState();
        // May be null; every read-tracking path below checks it and does nothing when it is.
        currentUser = (User) UserService.getInstance().user().getCurrentUser();
        // Cancelled from the main handler in onFoldChanged when a visible period closes.
        readCheckRunnable = new ReadCheckRunnable(this, 299);
        placeholderUser = new PlaceholderUser();
    }

    @Override
    public int getIconResId() {
        return R.raw.icon_headphone_sparkle_fill;
    }

    @Override
    public boolean isLongDuration() {
        PublicAreaMessageCommon.MessageDisplayInfo messageDisplayInfo;
        PublicAreaMessageCommon publicAreaMessageCommon = ((CommentReplyMessage) this.message).publicAreaMessageCommon;
        // True only when the common info and its displayInfo both exist and durationType is 2; any
        // null along the way gives false.
        return (publicAreaMessageCommon == null || (messageDisplayInfo = publicAreaMessageCommon.displayInfo) == null || messageDisplayInfo.durationType != 2) ? false : true;
    }

    @Override
    public User getPlaceholderUser() {
        return this.placeholderUser;
    }

    @Override
    public ImageModel getImage() {
        return getIcon();
    }

    @Override
    public ImageModel getIcon() {
        return ((CommentReplyMessage) this.message).icon;
    }

    @Override
    public long getStayDurationMs() {
        return ((CommentReplyMessage) this.message).stayDurationMs;
    }

    @Override
    public User getCurrentUser2() {
        return this.currentUser;
    }

    @Override
    public ReadState getReadState() {
        return this.readState;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public boolean isFolded() {
        return false;
    }

    @Override
    public void onFoldChanged(boolean folded) {
        super.onFoldChanged(folded);
        // History messages and signed-out sessions never take part in read tracking.
        if (this.currentUser != null && !this.message.isHistoryMessage) {
            // Zero means no visible period is open, so there is nothing to close.
            if (this.visibleStartTime != 0) {
                // Cancel the pending read check first, so it cannot run once the item is removed
                // below.
                MainHandlerProvider.getHandler().removeCallbacks(this.readCheckRunnable);
                // Uses elapsedRealtime, so clock changes do not matter. With a start of 10000 and
                // a threshold of 3000, any time at or after 13000 requeues.
                if (SystemClock.elapsedRealtime() - this.visibleStartTime >= LiveBeingAtConfigSetting.getValue().flagReadThreshold || this.readState.isRead) {
                    requeueMessage();
                } else if (!(getHost() == null || getHost().adapter == null)) {
                    // Shorter visits are only marked viewed.
                    getHost().adapter.markItemViewed(this, true);
                }
                if (!(getHost() == null || getHost().adapter == null)) {
                    // The item leaves the list either way; onAttach adds it back while it is still
                    // unread.
                    getHost().adapter.getItems().remove(this);
                }
                // Reset so a repeated call does nothing until a new period starts.
                this.visibleStartTime = 0L;
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The contains check stops repeated attaches from adding the item twice.
        if (this.currentUser != null && !this.readState.isRead && getHost() != null && getHost().adapter != null && !getHost().adapter.getItems().contains(this)) {
            getHost().adapter.getItems().add(this);
        }
    }

    @Override
    public int getMessageType() {
        return 8;
    }

    @Override
    public User getUser() {
        return null;
    }

    @Override
    public long getCreateTime() {
        return 0;
    }

    @Override
    public boolean isSticky() {
        return true;
    }

    @Override
    public PublicAreaMessageCommon getPublicAreaMessage() {
        return ((CommentReplyMessage) this.message).publicAreaMessageCommon;
    }

    @Override
    public Drawable createIconDrawable() {
        Context context;
        MessageContext3 host = getHost();
        // Without a host or context the icon cannot be built, so the caller gets null.
        if (host == null || (context = host.context) == null) {
            return null;
        }
        LiveThemeUtils.wrapWithLiveTheme(context);
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        iconDrawableBuilder.width = DimensionUtils2.toPixels(DpConverter2.dpToPx(16));
        iconDrawableBuilder.height = DimensionUtils2.toPixels(DpConverter2.dpToPx(16));
        iconDrawableBuilder.iconResId = R.raw.icon_headphone_sparkle_fill;
        iconDrawableBuilder.tintAttr = R.attr.eq9;
        return iconDrawableBuilder.build(context);
    }

    @Override
    public CharSequence buildUserText(User user) {
        return super.buildUserText(user);
    }

    @Override
    public boolean supportsDisplayText() {
        return true;
    }

    public final void requeueMessage() {
        // The item is removed before it is added back as a one-item batch, so it is never listed
        // twice.
        if (this.currentUser != null && !this.readState.isRead && getHost() != null && getHost().adapter != null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(this);
            getHost().adapter.removeItem(this);
            getHost().adapter.addItems(arrayList);
        }
    }
}
