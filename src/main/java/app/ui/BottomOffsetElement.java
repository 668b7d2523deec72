/*
 * Non-anchor layer context whose layout offset is the public screen container height for
 * non-anchors. At construction it also records the combined bottom margin of views c23 and c3c
 * under root.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.android.live.layer.BaseLayeredElementManager;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class BottomOffsetElement extends LayerContext {
    /**
     * Computed once in the constructor, so later margin changes on those views are not reflected.
     */
    public final int bottomMarginOffset;

    public BottomOffsetElement(Context context, ViewGroup root, DataChannel dataChannel,
            BaseLayeredElementManager<BottomOffsetElement> parentManager) {
        super(context, root, dataChannel, parentManager);

        // Sum of the bottom margins of the two reference views
        ViewGroup.LayoutParams lp1 = root.findViewById(R.id.c23).getLayoutParams();
        // A view whose layout params are not MarginLayoutParams adds 0. Both views must be found
        // under root, or getLayoutParams is called on null.
        var mlp1 = (lp1 instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp1 : null;
        int margin1 = mlp1 != null ? mlp1.bottomMargin : 0;

        ViewGroup.LayoutParams lp2 = root.findViewById(R.id.c3c).getLayoutParams();
        var mlp2 = (lp2 instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) lp2 : null;
        int margin2 = mlp2 != null ? mlp2.bottomMargin : 0;

        // Example: bottom margins of 24 and 16 give 40.
        this.bottomMarginOffset = margin1 + margin2;
    }

    @Override
    public final int getLayoutOffset() {
        return PublicScreenUiStyle.getContainerHeight(false);
    }

    @Override
    public final boolean isAnchor() {
        return false;
    }
}
