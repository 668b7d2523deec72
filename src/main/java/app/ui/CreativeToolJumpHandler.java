/*
 * Detail-feed behaviour for one creative tool. Jump parameters are tagged by tool type, the
 * presenter is bound to a CreativeToolDetailList for that type, and rows use
 * TemplatePinnedViewHolder. Page loads send the anchor type, tool id and click time captured at
 * construction. The extra-argument overloads delegate to JumpHandlerHelper with this handler.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.SmartRoute;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CreativeToolJumpHandler implements MusicSquareDelegate {
    public final CreativeToolType toolType;
    public final String creativeToolId;
    public final int anchorType;
    public final long clickTime;

    public CreativeToolJumpHandler(CreativeToolType toolType, String creativeToolId, int anchorType, long clickTime) {
        this.toolType = toolType;
        this.creativeToolId = creativeToolId;
        this.anchorType = anchorType;
        this.clickTime = clickTime;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme) {
        String tag;
        // Only DUET and AI_MAGIC are handled; any other tool type throws NoWhenBranchException
        // before the parameter is touched.
        switch (toolType) {
            case DUET:
                tag = "from_creative_tool_duet_detail_activity";
                break;
            case AI_MAGIC:
                tag = "from_creative_tool_ai_magic_detail_activity";
                break;
            default:
                throw new NoWhenBranchException();
        }
        jumpParam.fromTag = tag;
        // The page tag is derived from the same tool type by AnchorTypeUtils2, so the from tag and
        // the page tag always follow one type.
        jumpParam.pageTag = AnchorTypeUtils2.toAnchorType(toolType);
        return jumpParam;
    }

    @Override
    public JumpParam getJumpToVideoParam(JumpParam jumpParam, Aweme aweme, int i) {
        return JumpHandlerHelper.buildJumpToVideoParam(this, jumpParam, aweme, i);
    }

    @Override
    public FeedPresenter2<? extends BaseListModel<?, ?>> getPresenter(int i, HostActivity hostActivity) {
        FeedPresenter2<CreativeToolDetailList> presenter = new FeedPresenter2<>();
        // Each call makes a fresh model built for this handler's tool type.
        presenter.bindModel(new CreativeToolDetailList(toolType));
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
        return new TemplatePinnedViewHolder(view, str, awemeHolderListener);
    }

    @Override
    public void onJumpToDetail(String str) {
        JumpHandlerHelper.handleJumpToDetail(this, str);
    }

    @Override
    public boolean sendCustomRequest(FeedPresenter2<? extends BaseListModel<?, ?>> presenter, int i) {
        if (presenter != null) {
            // Arguments go as index, anchor type, id, click time, the same order
            // CreativeToolPresenterAdapter.request uses. True is returned even when presenter is
            // null.
            presenter.loadPage(i, anchorType, creativeToolId, clickTime);
        }
        return true;
    }
}
