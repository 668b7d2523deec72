/*
 * Creates footer holders for LoadMoreItem7 entries. createViewHolder inflates the footer layout,
 * passing the parent with false as the attach flag, then hands the view and the container
 * controller to a new LoadMoreFooterViewHolder.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * 加载更多页脚 ViewBinder
 * 
 * <p>该 ViewBinder 负责创建 LoadMoreFooterViewHolder 实例，用于处理页面底部的加载更多页脚。</p>
 */
public final class LoadMoreFooterBinder extends BaseMixMallAdapter<LoadMoreItem7, LoadMoreFooterViewHolder> {

    @Override
    public final CardController createViewHolder(LayoutInflater inflater, ViewGroup parent, ContainerController containerController) {
        // 加载 LoadMore 底部布局
        View itemView = ViewUtils2.inflate(inflater, R.layout.bqt, parent, false);
        return new LoadMoreFooterViewHolder(itemView, containerController);
    }
}
