/*
 * Factory lambda that creates a FrameLayout in the owner's context, gives it a fixed resource id,
 * and sets match-parent layout params.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

public final class LinkMicLayoutCreator extends LambdaBase implements Function0<FrameLayout> {
    public final LayoutViewProviderImpl owner;

    public LinkMicLayoutCreator(LayoutViewProviderImpl archLayoutViewProviderImpl) {
        super(0);
        this.owner = archLayoutViewProviderImpl;
    }

    @Override
    public FrameLayout invoke() {
        FrameLayout frameLayout = new FrameLayout(owner.context);
        frameLayout.setId(R.id.y2g);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height, so the frame fills
        // its parent.
        ViewUtils5.applyLayoutParams(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        return frameLayout;
    }
}
