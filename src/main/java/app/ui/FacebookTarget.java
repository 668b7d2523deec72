/*
 * Share option keyed "facebook" that hands every kind of share content to a channel picked from
 * the registry at construction, passing it an activity captured from the channel context. Plain
 * and typed share info go through shareAction, links through shareLink and files through
 * shareFile. In each case a missing activity, a missing channel or a null Boolean becomes false.
 * The option is always shown, and availability is asked of the channel when one was found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.channel.share.model.IWrapChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FacebookTarget extends BaseChannel {
    public final IWrapChannel channel;
    public final Activity activity;

    @Override
    public final String key() {
        return "facebook";
    }

    public FacebookTarget(ChannelContext channelContext) {
        // Prefer the direct channel, fall back to the wrapped one.
        IWrapChannel channel = ChannelRegistry.getChannel("facebook");
        // The direct "facebook" registration wins, and "wrap_facebook" is looked up only when that
        // lookup returns null.
        this.channel = channel == null ? ChannelRegistry.getChannel("wrap_facebook") : channel;
        ActivityProvider activitySource;
        // Null when the context, its provider or the provided activity is null, which makes every
        // share path in this class return false.
        this.activity = (channelContext != null && (activitySource = channelContext.activitySource) != null) ? activitySource.get() : null;
    }

    @Override
    public final boolean process(ShareContext6 shareContext6, Context context, ShareCallback4 shareCallback4) {
        try {
            // Refuses before any type dispatch, so no handler is even selected when there is no
            // activity.
            if (this.activity == null) {
                return false;
            }
            return super.process(shareContext6, context, shareCallback4);
        } catch (Exception unused) {
            // Any exception from the superclass dispatch or a handler becomes false, which matches
            // what the superclass does itself.
            return false;
        }
    }

    @Override
    public final Drawable getIcon(Context context, boolean z) {
        if (context == null) {
            return null;
        }
        ThemedContext themedContext = ThemeResolver3.getThemedContext(context);
        if (themedContext == null) {
            return null;
        }
        IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
        // The flag z picks attribute p6 over p5, and an unresolved attribute leaves resId at 0.
        Integer resolved = ThemeResolver3.resolveAttribute(z ? R.attr.p6 : R.attr.p5, themedContext);
        iconDrawableBuilder.resId = resolved != null ? resolved.intValue() : 0;
        return iconDrawableBuilder.build(themedContext);
    }

    @Override
    public final boolean handle(ShareInfoBase shareInfoBase, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareAction = iWrapChannel != null ? iWrapChannel.shareAction(shareInfoBase, activity, shareCallback4) : null;
        // A null channel or a null result from shareAction is reported as false.
        return shareAction != null ? shareAction.booleanValue() : false;
    }

    @Override
    public final boolean open(LinkShareTarget linkShareTarget, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareLink = iWrapChannel != null ? iWrapChannel.shareLink(linkShareTarget, activity, shareCallback4) : null;
        return shareLink != null ? shareLink.booleanValue() : false;
    }

    /**
     * Overrides the superclass default, which would route typed info through handle. Here it calls
     * shareAction directly, so the outcome is the same as handle for the same activity and
     * channel.
     */
    @Override
    public final boolean close(ShareInfoWithType shareInfoWithType, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareAction = iWrapChannel != null ? iWrapChannel.shareAction(shareInfoWithType, activity, shareCallback4) : null;
        return shareAction != null ? shareAction.booleanValue() : false;
    }

    @Override
    public final boolean swipe(FileShareTarget fileShareTarget, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareFile = iWrapChannel != null ? iWrapChannel.shareFile(fileShareTarget, activity, shareCallback4) : null;
        return shareFile != null ? shareFile.booleanValue() : false;
    }

    @Override
    public final boolean shouldShow(Context context, ShareContext6 shareContext6) {
        // Shown unconditionally, with no package manager query.
        return true;
    }

    @Override
    public final String getPackageName() {
        return "com.facebook.katana";
    }

    @Override
    public final boolean isAvailable(Context context) {
        ShareTarget2 shareTarget = this.channel;
        if (shareTarget != null) {
            return shareTarget.isAvailable(context);
        }
        // Without a channel this defers to the superclass, which returns true in ShareTarget2.
        return super.isAvailable(context);
    }

    @Override
    public final String label() {
        return "Facebook";
    }
}
