/*
 * Declares forward operations on items, comments and media, along with drafts, dialogs, counts,
 * session state and the providers for downloads and video caching. It is only a contract: it holds
 * no state and sets no order of calls.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel;
import com.ss.android.ugc.aweme.services.story.forward.ForwardImageDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardMediaDownloader;
import com.ss.android.ugc.aweme.services.story.forward.ForwardVideoPlayerCacheProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forward feature service contract.
 * Covers forward actions, media download and video/image caching.
 */
public interface ForwardService {

    /**
     * Takes both the comment video model and the share context describing where the forward
     * starts.
     */
    void forwardComment(CommentVideoModel model, ShareToStoryContext ctx);

    ForwardMediaDownloader getMediaDownloader();

    void reportForward(long sourceId, long targetId, String reason);

    void clearForwardDrafts();

    long getForwardId();

    ForwardVideoPlayerCacheProvider getVideoPlayerCacheProvider();

    void removeForwardDraft(String draftId);

    void prepareForward(Aweme aweme);

    void resetForwardSession();

    ForwardMedia buildForwardMedia(MediaModel media);

    /**
     * The callback is a raw Function1, so this contract does not fix its argument or result types.
     */
    void forwardWithCallback(Aweme aweme, String tag, Function1 callback);

    boolean canForward(Fragment fragment, Aweme aweme);

    void markForwarded(Aweme aweme);

    void refreshForwardState();

    ForwardImageDownloader getImageDownloader();

    void sendMemorableView(String viewId, String creationId);

    /**
     * The login state comes from the caller as a parameter; the method does not look it up.
     */
    boolean isForwardable(Aweme aweme, boolean isLoggedIn);

    void showForwardDialog(ShareToStoryContext ctx);

    long getForwardCount(long awemeId);

    void dismissForwardDialog();

    void openForwardEditor(ShareToStoryContext ctx, String assetPath);

    /**
     * Counterpart of getForwardId; this contract does not say what getForwardId returns before the
     * first set.
     */
    void setForwardId(long forwardId);

    /**
     * Unlike forwardWithCallback, this callback is typed Function0<Unit> and takes no argument.
     */
    void confirmForward(ShareToStoryContext ctx, Function0<Unit> callback);

    boolean isForwardInProgress();
}
