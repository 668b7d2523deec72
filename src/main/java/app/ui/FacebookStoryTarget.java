/*
 * Share option keyed "facebook_story". At construction it picks a registry channel and captures an
 * activity, then forwards link and file shares to that channel along with the activity. Whether it
 * is shown and whether it is available both depend on one check: some installed activity must
 * resolve an add-to-story intent for MP4 video. Plain and typed share info are not forwarded,
 * because handle and close both report false, so the inherited process yields false for them.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.ss.android.ugc.aweme.channel.share.model.IWrapChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FacebookStoryTarget extends ShareTarget2 {
    /**
     * Null when neither registry key yields a channel, in which case open and swipe return false.
     */
    public final IWrapChannel channel;
    public final Activity activity;

    public FacebookStoryTarget(ChannelContext channelContext) {
        // Prefer the direct channel, fall back to the wrapped one.
        IWrapChannel channel = ChannelRegistry.getChannel("facebook_story");
        this.channel = channel == null ? ChannelRegistry.getChannel("wrap_facebook_story") : channel;
        ActivityProvider activitySource;
        // Captured once. It is null when the channel context, its provider, or the provider's
        // result is null, and then every forwarding method here returns false.
        this.activity = (channelContext != null && (activitySource = channelContext.activitySource) != null) ? activitySource.get() : null;
    }

    @Override
    public final String key() {
        return "facebook_story";
    }

    @Override
    public final String label() {
        return "Story";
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
        // The flag z picks attribute p4 over p3. An attribute that does not resolve leaves resId
        // at 0 rather than failing, while a null context or themed context returns no icon at all.
        Integer resolved = ThemeResolver3.resolveAttribute(z ? R.attr.p4 : R.attr.p3, themedContext);
        iconDrawableBuilder.resId = resolved != null ? resolved.intValue() : 0;
        return iconDrawableBuilder.build(themedContext);
    }

    @Override
    public final boolean shouldShow(Context context, ShareContext6 shareContext6) {
        Intent intent = new Intent("com.facebook.stories.ADD_TO_STORY");
        intent.setType("video/mp4");
        // Resolving with no flags asks the package manager for any matching activity, and a null
        // result hides the option.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    @Override
    public final boolean isAvailable(Context context) {
        Intent intent = new Intent("com.facebook.stories.ADD_TO_STORY");
        intent.setType("video/mp4");
        // This is the same query as shouldShow, so visibility and availability always agree for
        // one context.
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }

    @Override
    public final boolean handle(ShareInfoBase shareInfoBase, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean close(ShareInfoWithType shareInfoWithType, Context context, ShareCallback4 shareCallback4) {
        return false;
    }

    @Override
    public final boolean open(LinkShareTarget linkShareTarget, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareLink = iWrapChannel != null ? iWrapChannel.shareLink(linkShareTarget, activity, shareCallback4) : null;
        // Both a null channel and a null Boolean from shareLink end up as false.
        return shareLink != null ? shareLink.booleanValue() : false;
    }

    @Override
    public final boolean swipe(FileShareTarget fileShareTarget, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareFile = iWrapChannel != null ? iWrapChannel.shareFile(fileShareTarget, activity, shareCallback4) : null;
        // Same fallback as open: no channel or no answer from shareFile means false.
        return shareFile != null ? shareFile.booleanValue() : false;
    }
}
