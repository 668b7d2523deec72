/*
 * Builds the holder for the paged tab card. It inflates the layout, gives the holder's pager a
 * TabPagerAdapter, and hands that pager to the body list owned by the request manager. It then
 * turns off animations in the pager's inner list and registers a page-change listener, so the body
 * list learns of the pager only when this holder is created.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * ViewBinder type: 分页卡片
 */
public final class PageTabViewBinder extends BaseMixMallAdapter<TabContentViewObject, MultiTabViewHolder> {

    @Override
    public final CardController createViewHolder(LayoutInflater inflater, ViewGroup parent, ContainerController containerController) {
        // 加载分页卡片布局
        View itemView = ViewUtils2.inflate(inflater, R.layout.bqu, parent, false);
        
        // 创建分页卡片持有者
        final MultiTabViewHolder presenter = new MultiTabViewHolder(itemView, containerController);
        
        // 配置 ViewPager 的适配器
        presenter.viewPager.setAdapter(new TabPagerAdapter(containerController));
        
        // 将 ViewPager 设置给页面主体列表
        containerController.getRequestManager().mallBody.getBodyList().setViewPager(presenter.viewPager);
        
        // Only the first child is checked; if it is absent or not a RecyclerView, item animations
        // stay on.
        View view = presenter.viewPager.getChildAt(0);

        if(view instanceof RecyclerView) {
            // 禁用内部 RecyclerView 的 item 动画
            RecyclerView recyclerView=(RecyclerView) view;
            if(recyclerView!=null){
                recyclerView.setItemAnimator(null);
            }
        }
        // 添加页面切换监听器
        presenter.viewPager.registerOnPageChangeCallback(new PageChangeListener19(presenter, 1));
        
        return presenter;
    }
}
