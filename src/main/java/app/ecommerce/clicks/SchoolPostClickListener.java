/*
 * Click handlers for a school post cell and its quote tag layout, chosen by kind. Kinds 0 to 3
 * treat host as a SchoolPostCell: kind 0 toggles a like through the cell's DiggHelper, and kinds 1
 * to 3 open the author's profile with a source label. Kinds 4 and 5 treat host as a
 * QuoteItemsLayout and expand or collapse its flow layout, adding or removing the fold view and
 * flipping expanded. Null views are ignored throughout.
 */
package app.ecommerce.clicks;

import app.ui.DiggHelper;
import app.ui.ImLogger;
import app.ui.QuoteItemsLayout;
import app.ui.SchoolPostItem;
import app.ui.ThrottledClickListener7;
import app.ui.ViewUtils5;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolposts.cell.SchoolPostCell;

import kotlin.jvm.functions.Function1;

public class SchoolPostClickListener extends ThrottledClickListener7 {
    public final int kind;
    public Object host;

    public SchoolPostClickListener(Object host, int kind) {
        super(700L);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onThrottledClick(View v) {
        switch (kind) {
            case 0: onDiggClick(this, v); return;
            case 1: onNameClick(this, v); return;
            case 2: onHeadClick(this, v); return;
            case 3: onHeadClickAgain(this, v); return;
            case 4: onExpandClick(this, v); return;
            case 5: onCollapseClick(this, v); return;
            default: super.onThrottledClick(v); return;
        }
    }
    public static final void onDiggClick(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            ((SchoolPostCell)self.host).getLogger().log("SchoolPostCell", "clicked digg");
            // itemHelper 为空检查
            DiggHelper helper = ((SchoolPostCell)self.host).itemHelper;
            // When the cell has no helper, nothing happens beyond the log line.
            if (helper != null) {
                // 从 item 提取 aweme 与 source；未在点赞中时执行点赞切换，否则记录日志
                SchoolPostItem helperView = (SchoolPostItem)((SchoolPostCell)self.host).getItem();
                Integer source = null;
                // A null item leaves both aweme and source null, and both are still passed to
                // toggleDigg.
                Aweme aweme = helperView != null ? helperView.aweme : null;
                SchoolPostItem sourceItem = (SchoolPostItem)((SchoolPostCell)self.host).getItem();
                if (sourceItem != null) {
                    source = sourceItem.source;
                }
                // While the helper's digging flag is set, a click only logs and toggleDigg is not
                // called.
                if (!helper.digging) {
                    helper.toggleDigg(aweme, source);
                    return;
                }
                ((ImLogger)helper.lazyLogger.getValue()).log("SchoolPostCell", "toggleDigg, is digging, stopped");
            }
        }
    }
    /**
     * Name and head clicks differ only in the label passed to openUserProfile, and kinds 2 and 3
     * both send click_card_head.
     */
    public static final void onNameClick(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            ((SchoolPostCell)self.host).openUserProfile("click_card_name");
        }
    }
    public static final void onHeadClick(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            ((SchoolPostCell)self.host).openUserProfile("click_card_head");
        }
    }
    public static final void onHeadClickAgain(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            ((SchoolPostCell)self.host).openUserProfile("click_card_head");
        }
    }
    /**
     * Passes 0 to setMaxTagLines in place of maxLines, then appends the fold view after the tags;
     * onCollapseClick undoes both steps.
     */
    public static final void onExpandClick(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            ((QuoteItemsLayout)self.host).getFlowLayout().setMaxTagLines(0);
            // 添加“折叠”按钮
            ((QuoteItemsLayout)self.host).getFlowLayout().addView(((QuoteItemsLayout)self.host).getFoldView());
            // 切换展开状态并通知监听器
            ((QuoteItemsLayout)self.host).expanded = !((QuoteItemsLayout)self.host).expanded;
            // expanded is flipped rather than set to true, so it matches the layout only while
            // expand and collapse clicks alternate. The listener receives the clicked view.
            Function1 expandListener = ((QuoteItemsLayout)self.host).expandListener;
            if (expandListener != null) {
                expandListener.invoke(v);
            }
        }
    }
    /**
     * Undoes onExpandClick using maxLines and ViewUtils5.removeViewFrom. Run without a prior
     * expand, it still flips expanded.
     */
    public static final void onCollapseClick(SchoolPostClickListener self, View v) {
        // 外层 v != null 入口检查
        if (v != null) {
            // 恢复最大行数
            ((QuoteItemsLayout)self.host).getFlowLayout().setMaxTagLines(((QuoteItemsLayout)self.host).maxLines);
            // 移除“折叠”按钮
            ViewUtils5.removeViewFrom(((QuoteItemsLayout)self.host).getFlowLayout(), ((QuoteItemsLayout)self.host).getFoldView());
            // 切换折叠状态并通知监听器
            ((QuoteItemsLayout)self.host).expanded = !((QuoteItemsLayout)self.host).expanded;
            // Collapse has its own listener field, separate from expandListener, and it is also
            // given the clicked view.
            Function1 collapseListener = ((QuoteItemsLayout)self.host).collapseListener;
            if (collapseListener != null) {
                collapseListener.invoke(v);
            }
        }
    }
}
