/*
 * Keeps the full-screen card in step with its pager. While a page is dragged, it blends the
 * background between the colours of neighbouring pages. When a page is selected, it records and
 * reports the product, moves the dot indicator and notifies the adapter. When the scroll state
 * changes, it stops auto-rotation and reports swipes. The dragging flag is set when a drag starts
 * and cleared at the next idle, which is how a user swipe is told apart from an automatic page
 * turn. The holder and container are fixed at construction.
 */
package app.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardConfig;
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Timer;

import kotlin.Pair;

/**
 * 全屏卡片分页监听器。
 * 处理卡片内容区的分页切换、背景色过渡和滑动事件上报。
 *
 * @param holder    全屏商品卡持有者
 * @param container 卡片容器
 */
public final class FullScreenPageListener extends PageChangeListener8 {

    /**
     * True from a drag start (state 1) until the next idle (state 0). It decides which event the
     * idle reports.
     */
    public boolean dragging = false;
    public final EcSearchFullScreenCard holder;
    public final ViewGroup container;

    public FullScreenPageListener(EcSearchFullScreenCard holder, CardContainer2 container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 当使用默认渐变时，分页拖动过程中做背景色插值
        if (holder.isDefaultBackground) {
            int[] allColors = holder.pageColors;
            // Entries position and position + 1 are read, so pageColors must hold at least
            // position + 2 colours whenever the default background is on.
            int color1 = allColors[position];
            int color2 = allColors[position + 1];
            float[] d1 = new float[3];
            float[] d2 = new float[3];
            float[] dn = new float[3];
            Color.colorToHSV(color1, d1);
            Color.colorToHSV(color2, d2);
            // Each HSV channel is blended linearly. With positionOffset 0.25, hues 0 and 120 give
            // 30. Hue is not wrapped, so a blend from 350 to 10 passes through 180 rather than 0.
            dn[0] = d1[0] + (d2[0] - d1[0]) * positionOffset;
            dn[1] = d1[1] + (d2[1] - d1[1]) * positionOffset;
            dn[2] = d1[2] + (d2[2] - d1[2]) * positionOffset;
            int after = Color.HSVToColor(dn);
            holder.applyCardColor(after);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        // While the feed is hidden, a selection is ignored completely: no product id is recorded,
        // the indicator does not move and nothing is reported.
        if (!holder.isFeedVisible) {
            return;
        }
        holder.addProductId(position);
        // 同步点位指示器
        DotIndicatorView5 indicator = container.findViewById(R.id.pbq);
        // There is no null check, so the container must contain the R.id.pbq indicator.
        indicator.setCurrentPos(position);
        holder.reportProductShow(position);

        // 把当前页通知给适配器
        final CardViewPager viewPager = (CardViewPager) FeedCardStyler.INSTANCE.findViewSafely(R.id.ti3, container);
        BaseEcCardAdapter<ProductCardViewHolder4> adapter =
            holder.getPagerAdapter();
        if (adapter != null) {
            // The adapter receives the pager's current item, not the selected position. It
            // receives null if the pager view is not found.
            adapter.notifyVisibleHolders(viewPager != null ? viewPager.getCurrentItem() : null);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 监听可滑动状态：1 为拖拽中，0 为空闲
        switch (state) {
            case 1:
                dragging = true;
                EcCardDataHolder cardDataHolder = holder.cardDataHolder;
                // A drag turns off the data holder's slide-bar flag and stops the auto-swipe
                // timer.
                if (cardDataHolder != null) cardDataHolder.slideBarEnabled = false;
                // 暂停 auto_swipe 轮播
                Timer srcTimer = holder.timer;
                if (srcTimer != null) {
                    srcTimer.cancel();
                }
                // The field is cleared after cancel because a cancelled Timer cannot schedule
                // tasks again.
                holder.timer = null;
                break;
            case 0:
                Pair<String, String> labels = holder.getPageLabels();
                String slideBarType = labels.getFirst();
                String slideBarName = labels.getSecond();
                EcCardDataHolder dataHolder = holder.cardDataHolder;
                Aweme aweme = dataHolder != null ? dataHolder.getAweme() : null;
                FeedEcCardConfig config = null;
                if (dataHolder != null) {
                    FeedEcCardData cardData = dataHolder.getCardData();
                    if (cardData != null) {
                        config = cardData.config;
                    }
                }
                // At idle, a preceding drag is reported as a user swipe. Otherwise the turn is
                // reported as auto_swipe, and only when both aweme and config are known.
                if (dragging) {
                    dragging = false;
                    EcSearchCardClickHandler.INSTANCE.onSlideBarSwipe(aweme, config, slideBarType, slideBarName);
                } else if (aweme != null && config != null) {
                    // 非拖拽翻页时按 auto_swipe 上报滑动条事件
                    EcCardEventReporter.INSTANCE.reportSlideBarEvent(config, aweme, "tiktokec_slide_bar",
                            new SlideBarEventParams(slideBarType, slideBarName, "auto_swipe"));
                }
                break;
        }
    }
}
