/*
 * Function from picker state to the Animation the region picker plays. When done, titleBarBack or
 * physicalBack is set, it returns a 300 ms TranslateAnimation whose offsets are all zero, so the
 * view does not move for that duration. In every other case it delegates to
 * RegionPicker.createAnimation with the index, animate flag and direction captured at
 * construction.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment.RegionPicker;
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperState;

import kotlin.jvm.functions.Function1;

public final class RegionPickerStateAnimator extends LambdaBase implements Function1 {
    public final boolean animate;
    public final int direction;
    public final int index;
    public final RegionPicker picker;

    public RegionPickerStateAnimator(RegionPicker regionPicker, int i, boolean z, int i1) {
        // Arity 1 matches the single state argument that invoke receives.
        super(1);
        this.picker = regionPicker;
        this.index = i;
        this.animate = z;
        this.direction = i1;
    }

    @Override
    public final Object invoke(Object obj) {
        DistrictPickerWrapperState districtPickerWrapperState = (DistrictPickerWrapperState) obj;
        if (districtPickerWrapperState.getDone() || districtPickerWrapperState.getTitleBarBack() || districtPickerWrapperState.getPhysicalBack()) {
            Animation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, 0.0f);
            animation.setDuration(300);
            return animation;
        }
        return RegionPicker.createAnimation(this.picker, this.index, this.animate, this.direction);
    }
}
