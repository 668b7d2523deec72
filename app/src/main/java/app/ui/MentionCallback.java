/*
 * Declares the mention feature's contract. Share-panel code such as MentionAfterPublishChannel
 * obtains an implementation from AppServices, launches the mention flow for a video through it,
 * reports the publish, and takes a pending FeedActionCallback from it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface MentionCallback {
    boolean isMentionEnabled(Aweme aweme);

    /**
     * onShowPopupBubble is a no-argument Kotlin function returning Unit; the other flags and
     * strings are passed through to the implementation as given.
     */
    void showMention(Context context, String title, boolean showGuideText, VideoPublishEditModel model, String activityEnterFrom, boolean isFullPostActivityPg, Function0<Unit> onShowPopupBubble);

    FeedActionCallback getPendingAction();

    void launchMention(Context context, Aweme aweme);

    int getBadgeCount(Context context);

    void onMentionPublished(Aweme aweme);

    void dismissMention(Context context);

}
