/*
 * Creates draft box holders by inflating one of two layouts, picked by a static switch on
 * DraftBoxSdkHolder, with the parent's context, then wrapping the view.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class ItemViewFactory2 {

    /**
     * 创建 DraftBoxSdkHolder，按开关选择布局。
     */
    public static DraftBoxSdkHolder create(ViewGroup view, HostActivity activity, TimePortalContext timePortalContext) {
        // The switch is read on every call, so changing it affects only holders created
        // afterwards.
        int layoutId = DraftBoxSdkHolder.USE_NEW_LAYOUT ? R.layout.bov : R.layout.bou;

        View resolvedView = CommonUtils.inflate(CommonUtils.getLayoutInflater(view.getContext()), layoutId, view, false);

        return new DraftBoxSdkHolder(resolvedView, activity, timePortalContext);
    }
}
