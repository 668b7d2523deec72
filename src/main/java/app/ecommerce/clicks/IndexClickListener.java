/*
 * Handles tab clicks for two tab layouts that share the same logic. A click becomes a tab index by
 * locating the view among the layout's children. The layout's click strategy then runs, and the
 * current index changes, only when that index differs from the layout's lastIndex. lastIndex is
 * updated afterwards in either case.
 */
package app.ecommerce.clicks;

import app.ui.ChildViewIterable;
import app.ui.ListUtils17;
import app.ui.PdpTabLayout;
import app.ui.SeaPdpTabLayout;
import app.ui.ThrottledClickListener7;
import app.ui.VideoAutoplayFlag;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class IndexClickListener extends ThrottledClickListener7 {
    public final int kind;
    public Object host;

    public IndexClickListener(Object host, int kind) {
        super(700L);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onThrottledClick(View view) {
        switch (kind) {
            case 0: handleSeaTabClick(this, view); return;
            case 1: handlePdpTabClick(this, view); return;
            default: super.onThrottledClick(view); return;
        }
    }
    public static final void handleSeaTabClick(IndexClickListener self, View view) {
        // 外层 view != null 入口检查
        if (view != null) {
            // 计算索引
            int index;
            if (VideoAutoplayFlag.enabled) {
                // With VideoAutoplayFlag on, the position from this iterable is halved by integer
                // division, so positions 4 and 5 both give tab 2. With the flag off, the position
                // is used as the index directly.
                index = ListUtils17.indexOfView(new ChildViewIterable(((SeaPdpTabLayout)self.host), 39), view) / 2;
            } else {
                index = ListUtils17.indexOfView(new ChildViewIterable(((SeaPdpTabLayout)self.host), 40), view);
            }

            // 基本合法性校验：索引 >= 0
            if (index >= 0) {
                // 若目标索引与上次记录的索引不同，则执行点击策略并更新当前索引
                if (((SeaPdpTabLayout)self.host).lastIndex != index) {
                    // Runs only for a new index. With lastIndex 1, a click on tab 3 calls the
                    // strategy with 3 and sets the current index to 3. A second click on tab 3
                    // then skips both.
                    Function1<Integer, Unit> clickStrategy = ((SeaPdpTabLayout)self.host).getClickStrategy();
                    // A layout without a click strategy still gets setCurIndex, so the selection
                    // moves without any callback.
                    if (clickStrategy != null) {
                        clickStrategy.invoke(index);
                    }
                    ((SeaPdpTabLayout)self.host).setCurIndex(index);
                }
                // 记录本次点击的索引
                ((SeaPdpTabLayout)self.host).lastIndex = index;
            }
        }
    }
    public static final void handlePdpTabClick(IndexClickListener self, View view) {
        // 外层 view != null 入口检查
        if (view != null) {
            // 计算索引
            int index;
            if (VideoAutoplayFlag.enabled) {
                // Differs from handleSeaTabClick only in the layout type and the iterable
                // arguments, so a change to one body is not seen by the other.
                index = ListUtils17.indexOfView(new ChildViewIterable(((PdpTabLayout)self.host), 42), view) / 2;
            } else {
                index = ListUtils17.indexOfView(new ChildViewIterable(((PdpTabLayout)self.host), 43), view);
            }

            // 基本合法性校验：索引 >= 0
            if (index >= 0) {
                // 若目标索引与上次记录的索引不同，则执行点击策略并更新当前索引
                if (((PdpTabLayout)self.host).lastIndex != index) {
                    Function1<Integer, Unit> clickStrategy = ((PdpTabLayout)self.host).getClickStrategy();
                    if (clickStrategy != null) {
                        clickStrategy.invoke(index);
                    }
                    ((PdpTabLayout)self.host).setCurIndex(index);
                }
                // 记录本次点击的索引
                ((PdpTabLayout)self.host).lastIndex = index;
            }
        }
    }
}
