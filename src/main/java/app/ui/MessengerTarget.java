/*
 * Share option keyed "messenger", built like the other registry-backed targets. The constructor
 * picks a channel, preferring the direct key over the wrapped one, and captures an activity from
 * the channel context. Each share kind is forwarded to the channel together with that activity. A
 * missing activity, a missing channel or a null Boolean all become false. Typed share info also
 * runs inside a register/unregister bracket on AutoDFIDManager, and visibility, availability and
 * dispatch are inherited.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bytedance.pumbaa.utility.dfid.AutoDFIDManager;
import com.ss.android.ugc.aweme.channel.share.model.IWrapChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MessengerTarget extends BaseChannel {
    public final IWrapChannel channel;
    public final Activity activity;

    @Override
    public final String key() {
        return "messenger";
    }

    @Override
    public final String label() {
        return "Messenger";
    }

    public MessengerTarget(ChannelContext channelContext) {
        // Prefer the direct channel, fall back to the wrapped one.
        IWrapChannel channel = ChannelRegistry.getChannel("messenger");
        // "wrap_messenger" is only consulted when the direct "messenger" lookup returns null.
        this.channel = channel == null ? ChannelRegistry.getChannel("wrap_messenger") : channel;
        ActivityProvider activitySource;
        // Captured once at construction. When it is null, every share method below returns false
        // without touching the channel.
        this.activity = (channelContext != null && (activitySource = channelContext.activitySource) != null) ? activitySource.get() : null;
    }

    @Override
    public final String getPackageName() {
        return "com.facebook.orca";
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
        // The flag z picks attribute qh over qg, and an unresolved attribute leaves resId at 0.
        Integer resolved = ThemeResolver3.resolveAttribute(z ? R.attr.qh : R.attr.qg, themedContext);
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
        // A null channel or a null answer from shareAction counts as a failed share.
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

    @Override
    public final boolean close(ShareInfoWithType shareInfoWithType, Context context, ShareCallback4 shareCallback4) {
        // Registration happens before the activity check, and the finally block undoes it on every
        // exit: the early false return, a normal return, or an exception from shareAction.
        AutoDFIDManager.registerInfos(new AutoDfidInfo[]{new AutoDfidInfo(1207959553, new int[]{11098, 11097, 11094, 11093, 11092, 11091, 11090, 11089, 11088, 11087, 11086, 11085})});
        try {
            Activity activity = this.activity;
            if (activity == null) {
                return false;
            }
            IWrapChannel iWrapChannel = this.channel;
            Boolean shareAction = iWrapChannel != null ? iWrapChannel.shareAction(shareInfoWithType, activity, shareCallback4) : null;
            // Same delegation as handle, since typed info is passed to shareAction as well.
            return shareAction != null ? shareAction.booleanValue() : false;
        } finally {
            AutoDFIDManager.unregisterInfos();
        }
    }

    @Override
    public final boolean swipe(FileShareTarget fileShareTarget, Context context, ShareCallback4 shareCallback4) {
        Activity activity = this.activity;
        if (activity == null) {
            return false;
        }
        IWrapChannel iWrapChannel = this.channel;
        Boolean shareFile = iWrapChannel != null ? iWrapChannel.shareFile(fileShareTarget, activity, shareCallback4) : null;
        // Files go through shareFile. As elsewhere, no activity, no channel or a null Boolean
        // means false.
        return shareFile != null ? shareFile.booleanValue() : false;
    }
}
