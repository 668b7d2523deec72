/*
 * Card holder for carousel data. It publishes its card context to CarouselFragment through a
 * static field and defers carousel setup to a runnable posted on the carousel view. That runnable
 * receives the root view, the data, this holder and an item-count holder that starts at -1.
 */
package app.ui;

import app.ui.runnable.CarouselMeasureRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.pipo.stellar.base.card.carousel.CarouselFragment;
import com.bytedance.pipo.stellar.base.model.CarouselDO;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CarouselCardHolder extends BaseCardHolder<CarouselDO> {
    public final List<Boolean> dotSelection = new ArrayList<>();
    public int lastPosition;
    public int pendingPosition;
    public int retryCount;

    @Override
    public final void bindData(View view, CarouselDO data, CardTheme cardTheme) {
        super.bindData(view, data, cardTheme);
        // The field is static, so each bind overwrites the context left by any earlier carousel.
        CarouselFragment.fragmentData = this.cardInfo;
        CarouselController carouselView = view.findViewById(R.id.w_f);
        IntHolder itemCount = new IntHolder();
        itemCount.element = -1;
        // The runnable is posted only when the carousel view has a parent; otherwise no setup
        // happens.
        if (carouselView.getParent() != null) {
            HandlerHook.viewPost(carouselView, (Runnable) new CarouselMeasureRunnable(view, data, carouselView, this, itemCount, 3));
        }
    }

    @Override
    public final int getLayoutId2() {
        return R.layout.aal;
    }
}
