/*
 * View holder for one gift cell that keeps what a click needs: fragment, activity, page name, view
 * model, page type and coin helper. It also holds the bound gift, its position and the selection,
 * which the list adapter writes on each bind. Clicks are throttled and handed to a dispatcher that
 * holds this holder. getAwemeId resolves the comment context source lazily and returns the aid
 * found through it, or an empty string.
 */
package app.ui;

import Y.CallbackDispatcher9;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.comment.gift.model.GiftStruct;
import com.ss.android.ugc.aweme.comment.gift.model.GiftViewModel;
import com.ss.android.ugc.aweme.comment.model.CommentCommonModel;
import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.TimeUnit;

public final class GiftViewHolder3 extends RecyclerView.ViewHolder {
    public final View rootView;
    public final Fragment fragment;
    public final HostActivity activity;
    public final String pageName;
    public final GiftViewModel giftModel;
    public final int pageType;
    public final GiftCoinHelper coinHelper;
    public long selectedGiftId;
    public int position;
    public CommentContextSource commentSource;
    public GiftStruct gift;
    public Popup2 commentSourceLoader;

    public GiftViewHolder3(View view,
                           Fragment fragment,
                           HostActivity activity,
                           String pageName,
                           GiftViewModel giftModel,
                           int pageType,
                           GiftCoinHelper coinHelper) {
        super(view);
        this.rootView = view;
        this.fragment = fragment;
        this.activity = activity;
        this.pageName = pageName;
        this.giftModel = giftModel;
        this.pageType = pageType;
        this.coinHelper = coinHelper;

        // -1 in both fields means the holder has not been bound yet.
        this.selectedGiftId = -1L;
        this.position = -1;
        // clicks on the item are throttled to one per second
        new ViewClickStream(view).throttleClicks(1L, TimeUnit.SECONDS).subscribeClicks(new CallbackDispatcher9(this, 20));
    }

    /**
     * Every missing link, whether source, common model, Aweme or aid, gives an empty string, so
     * callers never get null.
     */
    public final String getAwemeId() {
        Aweme aweme;
        CommentContextSource source = getCommentSource();
        if (source != null) {
            CommentCommonModel commonModel = source.getCommonModel();
            if (commonModel != null && (aweme = commonModel.getAweme()) != null) {
                String aid = aweme.getAid();
                return aid != null ? aid : "";
            }
        }
        return "";
    }

    public final CommentContextSource getCommentSource() {
        // The lookup repeats only while the cached value is null; once a source is found, it is
        // reused for the life of the holder.
        if (this.commentSource == null) {
            SourceBinding<CommentContextSource> binding =
                    SourceRegistry.get(
                            AbilityScope.of(this.fragment, null),
                            "source_default_key",
                            CommentContextSource.class,
                            null);
            this.commentSource = binding != null ? binding.getSource() : null;
        }
        return this.commentSource;
    }
}
