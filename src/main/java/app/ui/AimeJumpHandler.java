/*
 * Supplies the detail-feed behaviour for the one id held in aimeId. It sets fixed from and page
 * tags on jump parameters, builds a presenter bound to a fresh AimeDetailList, creates
 * OfficialTagViewHolder rows and loads pages for that id. The overloads with extra arguments
 * forward to JumpHandlerHelper and pass this handler, so the helper can call back into it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class AimeJumpHandler implements MusicSquareDelegate {
    public final String aimeId;

    public AimeJumpHandler(String str) {
        aimeId = str;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme) {
        // Overwrites both tags on the passed object and returns that same instance.
        jumpParam.fromTag = "from_aime_activity";
        jumpParam.pageTag = "aime_page";
        return jumpParam;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme, int i) {
        return JumpHandlerHelper.buildJumpToVideoParam(this, jumpParam, aweme, i);
    }

    @Override
    public FeedPresenter2<? extends BaseListModel<?, ?>> getPresenter(int i, HostActivity hostActivity) {
        // Each call creates a new presenter and a new model, so no list state is shared between
        // calls.
        FeedPresenter2<AimeDetailList> presenter = new FeedPresenter2<>();
        presenter.bindModel(new AimeDetailList());
        return presenter;
    }

    @Override
    public FeedPresenter2 getPresenter(int i, HostActivity hostActivity, SceneHost5 sceneHost5) {
        return JumpHandlerHelper.createPresenter(this, i, hostActivity, sceneHost5);
    }

    @Override
    public void interceptSmartRoute(View view, int i, SmartRoute smartRoute, Aweme aweme, JumpParam jumpParam) {
        JumpHandlerHelper.interceptRoute(this, view, i, smartRoute, aweme, jumpParam);
    }

    @Override
    public boolean needCallHolderAttached(RecyclerView.ViewHolder viewHolder) {
        return JumpHandlerHelper.shouldCallHolderAttached(this, viewHolder);
    }

    @Override
    public BaseAwemeViewHolder onCreateDetailAwemeViewHolder(View view, String str, AwemeHolderListener awemeHolderListener) {
        return new OfficialTagViewHolder(view, str, awemeHolderListener);
    }

    @Override
    public void onJumpToDetail(String str) {
        JumpHandlerHelper.handleJumpToDetail(this, str);
    }

    @Override
    public boolean sendCustomRequest(FeedPresenter2<? extends BaseListModel<?, ?>> presenter, int i) {
        if (presenter != null) {
            // Sends the id with a fixed 52 and 0 as the remaining arguments. A null presenter is
            // skipped, but true is still returned.
            presenter.loadPage(i, aimeId, 52, 0);
        }

        return true;
    }
}
