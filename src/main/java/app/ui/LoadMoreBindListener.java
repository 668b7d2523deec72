/*
 * Connects footer holders to a section holder. On each bind, only a LoadMoreFooterViewHolder
 * receives a freshly built LoadMoreFunction2 that targets the stored presenter. Every other holder
 * type passes through untouched.
 */
package app.ui;

/**
 * 加载更多绑定监听器
 * 
 * <p>为 {@link LoadMoreFooterViewHolder} 设置加载更多回调。
 */
public final class LoadMoreBindListener implements BindListener {

    public final MixMallSectionViewHolder presenter;

    public LoadMoreBindListener(MixMallSectionViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onBind(CardController viewHolder) {
        if (viewHolder instanceof LoadMoreFooterViewHolder) {
            LoadMoreFooterViewHolder loadMorePresenter = (LoadMoreFooterViewHolder) viewHolder;
            MixMallSectionViewHolder sectionPresenter = this.presenter;
            // 为加载更多页脚设置回调
            loadMorePresenter.loadMoreCallback = new LoadMoreFunction2(sectionPresenter);
        }
    }
}
