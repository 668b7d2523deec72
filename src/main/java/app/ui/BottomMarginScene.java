/*
 * Inflates layout d9p and, when screen adaptation is on, lifts text view it7 with a bottom margin
 * of 105 dp plus an inset from the shared planner. The DI container is only stored and handed back
 * through getDiContainer.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.scene.Scene;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import adapt.AnalyticsHolder;

public final class BottomMarginScene extends Scene implements DiContainerOwner {
    public final DiContainer diContainer;

    @Override
    public DiContainer getDiContainer() {
        return this.diContainer;
    }

    public BottomMarginScene(DiContainer diContainer) {
        this.diContainer = diContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewCallProxy.inflate(inflater, R.layout.d9p, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With adaptation off, the layout's own params are kept and nothing is set.
        if (!ScreenAdaptation.isEnabled()) {
            return;
        }
        TuxTextView textView = (TuxTextView) view.findViewById(R.id.it7);
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // The static type picks the ViewGroup.LayoutParams constructor, so only width and height
        // are copied and bottomMargin starts at 0.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(layoutParams);
        SurfaceAdaptPlanner planner = AnalyticsHolder.surfaceAdaptPlanner;
        if (planner != null) {
            Integer extraMargin = planner.getBottomInset();
            if (extraMargin != null) {
                // Example: if 105 dp rounds to 315 px and the inset is 48, bottomMargin becomes
                // 363; a null planner or inset leaves it 0.
                layoutParams2.bottomMargin = PixelMath.roundToInt(DpConverter.fromDp(105)) + extraMargin.intValue();
            }
        }
        ViewCallProxy.setTuxTextViewLayoutParams(textView, layoutParams2);
    }
}
