/*
 * Holds one DividerVO, created once in the static initializer, that every PDP module using the
 * default divider shares.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.divider.DividerVO;
import com.ss.android.ugc.tiktok.lite.R;

// 存放 PDP 模块渲染时复用的默认分隔线配置。
public final class DividerConstants {
    public static final DividerVO DEFAULT_DIVIDER;

    static {
        Integer valueOf = Integer.valueOf(R.attr.mt);
        Integer valueOf2 = Integer.valueOf(16);
        // The same boxed 16 fills two argument positions.
        DEFAULT_DIVIDER = new DividerVO(0.5f, null, null, null, null, valueOf2, valueOf2, null, Boolean.TRUE, valueOf, null);
    }
}
