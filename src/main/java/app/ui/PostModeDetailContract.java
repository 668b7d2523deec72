/*
 * Declares the operations a post-mode detail page offers: binding a context and fragment, checking
 * and holding entry params, hooks for show, hide, load and refresh, and access to its view models
 * and helpers.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.model.PostModeDetailParams;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailPageFragment;
import com.ss.android.ugc.aweme.viewmodel.PostModePageViewModel;
import com.ss.android.ugc.aweme.viewmodel.PostModeTimeLoggerViewModel;

public interface PostModeDetailContract extends PageTypeProvider {
    /**
     * Interface fields are implicitly public static final, so every implementer and caller shares
     * this one finder instance; PostModeViewModels reads it before locating the root fragment.
     */
    PostModeFragmentFinder helper = PostModeFragmentFinder.INSTANCE;

    void attachContext(Context context);

    boolean checkEnterParams(String aid, String modeId, String groupId, PostModeDetailParams params);

    void bindFragment(PostModeDetailPageFragment fragment);

    CommentContextSource getCommentContextSource();

    View getContentView();

    PostModeDetailParams getDetailParams();

    String getEnterFrom();

    CustomView09 getPageHelper();

    PostModePageViewModel getViewModel();

    boolean isLoading();

    boolean isPostModeActive();

    void onPostModeHide();

    void onPostModeLoad();

    void onPostModeRefresh();

    void onPostModeShow();

    void setDetailParams(PostModeDetailParams params);

    PhotoSharedViewModel getSharedViewModel();

    FragmentHost2 getAdapterHelper();

    PostModeTimeLoggerViewModel getTimeLoggerViewModel();
}
