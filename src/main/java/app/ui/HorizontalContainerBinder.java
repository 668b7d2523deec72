/*
 * Binds a ContainerCardDO into a horizontally scrolling layout and defers the remaining setup
 * until after the scroll view has been laid out.
 */
package app.ui;

import Y.ARunnableS12S0500000_25;

import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.model.ContainerCardDO;
import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalContainerBinder extends BaseCardHolder<ContainerCardDO> {
    @Override
    public final int getLayoutId2() {
        return R.layout.aau;
    }

    @Override
    public final void bindData(View root, ContainerCardDO data, CardTheme theme) {
        super.bindData(root, data, theme);
        HorizontalScrollView scrollView = (HorizontalScrollView) root.findViewById(R.id.te4);
        // The indicator view goes into a ValueBox, so the posted runnable receives a holder whose
        // element it can replace instead of the bare view.
        ValueBox carouselIndicator = new ValueBox<>();
        carouselIndicator.element = root.findViewById(R.id.tdr);
        // The runnable is posted to the scroll view's queue, so it runs after the current binding
        // pass; nothing is posted when R.id.te4 is absent from the root.
        if (scrollView != null) {
            HandlerHook.viewPost(scrollView, new ARunnableS12S0500000_25(scrollView, carouselIndicator, data, root, this, 1));
        }
    }
}
