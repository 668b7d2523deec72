/*
 * Rotates through a list of products using two alternating cards, advancing every 2 seconds while
 * more than one product is bound and auto-play is on. bindProducts resets the state, stores the
 * products and binds the first one. show starts auto-play and hide stops it. The nested handler
 * runs each step on the main looper and also observes a lifecycle: it restarts on resume, stops on
 * pause and drops messages on destroy. It holds the view weakly, so once the view is collected the
 * message chain ends.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct;
import com.ss.android.ugc.aweme.services.IMainSAFLifecycleKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ProductCarouselView extends ViewSwitcher implements CarouselController {
    public ProductCardListener listener;
    /**
     * Index into products of the card last bound; it wraps to 0 after the last product.
     */
    public int currentIndex;
    /**
     * Auto-play start and stop are both skipped when only one product is bound.
     */
    public boolean hasMultipleProducts;
    /**
     * Guards start and stop, so a second show or resume doesn't restart the 2-second delay.
     */
    public volatile boolean autoPlayActive;
    /**
     * The handler reaches the view only through a WeakReference, so queued messages don't keep the
     * view reachable.
     */
    public final CarouselHandler carouselHandler = new ProductCarouselView.CarouselHandler(new WeakReference<>(this));
    /**
     * bindProducts copies into this list and reset clears it.
     */
    public final List<EcUgProduct> products = new ArrayList<>();

    public ProductCarouselView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // With two cards, the hidden one can be bound before ViewSwitcher slides it in.
        addView(ProductCardFactory.createCard(context));
        addView(ProductCardFactory.createCard(context));
        // The feature flag picks how the lifecycle owner is found. In this path, an owner that is
        // both FragmentHostMarker and ViewHostMarker is replaced by the looked-up fragment, or by
        // null when the lookup isn't an OwnerFragmentImpl; with null, no observer is added.
        if (IMainSAFLifecycleKt.getEnableViewSAFLifecycleRefactor()) {
            LifecycleOwner lifecycleOwnerFindOwner = ActivityResolver2.findOwner(context);
            if (lifecycleOwnerFindOwner != null) {
                if ((lifecycleOwnerFindOwner instanceof FragmentHostMarker) && (lifecycleOwnerFindOwner instanceof ViewHostMarker)) {
                    SafFragment safFragmentLookup = FragmentOwnerLookup.lookup((ActivityHandle) lifecycleOwnerFindOwner);
                    if (!(safFragmentLookup instanceof OwnerFragmentImpl)) {
                        safFragmentLookup = null;
                    }
                    lifecycleOwnerFindOwner = (Fragment) safFragmentLookup;
                }
                if (lifecycleOwnerFindOwner != null) {
                    Lifecycle lifecycle = lifecycleOwnerFindOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(this.carouselHandler);
                    }
                }
            }
        } else {
            LifecycleOwner lifecycleOwner = CoroutineLauncher2.getLifecycleOwner(this);
            if (lifecycleOwner != null) {
                Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                if (lifecycle != null) {
                    lifecycle.addObserver(this.carouselHandler);
                }
            }
        }
        // Right-to-left layouts use the mirrored slide animations.
        if (RtlUtils.isRtl(context)) {
            setInAnimation(AnimationUtils.loadAnimation(context, R.anim.c8));
            setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.c_));
        } else {
            setInAnimation(AnimationUtils.loadAnimation(context, R.anim.c7));
            setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.c9));
        }
    }

    public final ProductCarouselView bindProducts(List products, CardCallback4 callback) {
        // reset runs first, so a rebind drops the old products, stops auto-play and leaves the
        // view GONE until the list is known to be non-empty.
        reset();
        this.listener = callback;
        if (products.isEmpty()) {
            // Empty input calls onEmpty and returns null, with the view still hidden.
            callback.onEmpty();
            return null;
        }
        int visibility = getVisibility();
        setVisibility(0);
        // The animator receives both the previous and the new visibility.
        VisibilityAnimator.animateVisibility(visibility, 0, this);
        ((ArrayList) this.products).addAll(products);
        // The flag gates auto-play and is passed to the card; one product gives a card that never
        // rotates.
        this.hasMultipleProducts = products.size() > 1;
        // Binds index 0 into the visible card; auto-play isn't started here but in show.
        bindCurrentItem(getCurrentView());
        return this;
    }

    public final void bindCurrentItem(View view) {
        // getOrNull leaves the card unbound when the index is out of range, as on an empty list.
        // The third argument to bindItem is true when only one product is bound.
        EcUgProduct product = (EcUgProduct) ListUtils10.getOrNull(this.currentIndex, this.products);
        if (product != null && (view instanceof ProductCarouselItem)) {
            ((ProductCarouselItem) view).bindItem(this.currentIndex, product, !this.hasMultipleProducts, this.listener);
        }
    }

    @Override
    public final void reset() {
        int visibility = getVisibility();
        setVisibility(8);
        VisibilityAnimator.animateVisibility(visibility, 8, this);
        if (this.hasMultipleProducts && this.autoPlayActive) {
            this.autoPlayActive = false;
            // Removes every queued advance message.
            this.carouselHandler.removeCallbacksAndMessages(null);
        }
        // All carousel state returns to its defaults.
        this.listener = null;
        this.currentIndex = 0;
        this.hasMultipleProducts = false;
        this.autoPlayActive = false;
        ((ArrayList) this.products).clear();
    }

    @Override
    public final void hide() {
        // Stops auto-play only if it is running, then hides the visible card.
        if (this.hasMultipleProducts && this.autoPlayActive) {
            this.autoPlayActive = false;
            this.carouselHandler.removeCallbacksAndMessages(null);
        }
        View currentView = getCurrentView();
        if (!(currentView instanceof ProductCarouselItem)) {
            currentView = null;
        }
        ProductCarouselItem bubble = (ProductCarouselItem) currentView;
        if (bubble != null) {
            bubble.hide();
        }
    }

    @Override
    public final void show() {
        if (this.hasMultipleProducts && !this.autoPlayActive) {
            this.autoPlayActive = true;
            // Clearing first leaves exactly one advance message queued, due in 2,000 ms.
            this.carouselHandler.removeCallbacksAndMessages(null);
            this.carouselHandler.sendEmptyMessageDelayed(0, 2000L);
        }
        View currentView = getCurrentView();
        if (!(currentView instanceof ProductCarouselItem)) {
            currentView = null;
        }
        ProductCarouselItem bubble = (ProductCarouselItem) currentView;
        if (bubble != null) {
            bubble.show();
        }
    }

    public final static class CarouselHandler extends BPEAHandler implements LifecycleEventObserver {
        public final WeakReference<ProductCarouselView> viewRef;

        public CarouselHandler(WeakReference<ProductCarouselView> weakReference) {
            super(Looper.getMainLooper());
            this.viewRef = weakReference;
        }

        @Override
        public final void handleMessage(Message message) {
            TraceSection.begin("VSAProductCarouselView$CarouselHandler@64d6.handleMessage");
            ProductCarouselView productCarouselView = this.viewRef.get();
            if (productCarouselView != null) {
                // Example: with 3 products, index 2 becomes 3, which exceeds 2, so it wraps to 0.
                productCarouselView.currentIndex++;
                if (productCarouselView.currentIndex > ((ArrayList) productCarouselView.products).size() - 1) {
                    productCarouselView.currentIndex = 0;
                }
                // The hidden card is bound before showNext, so it already holds the new product
                // when it slides in.
                productCarouselView.bindCurrentItem(productCarouselView.getNextView());
                View currentView = productCarouselView.getCurrentView();
                if (!(currentView instanceof ProductCarouselItem)) {
                    currentView = null;
                }
                ProductCarouselItem bubble = (ProductCarouselItem) currentView;
                if (bubble != null) {
                    // The outgoing card is hidden, the switch happens, and then the incoming card
                    // is shown.
                    bubble.hide();
                }
                productCarouselView.showNext();
                View currentView2 = productCarouselView.getCurrentView();
                if (!(currentView2 instanceof ProductCarouselItem)) {
                    currentView2 = null;
                }
                ProductCarouselItem bubble2 = (ProductCarouselItem) currentView2;
                if (bubble2 != null) {
                    bubble2.show();
                }
                // Each step queues the next one, so rotation continues until
                // removeCallbacksAndMessages runs; if the view has been collected, nothing is
                // queued and the chain ends.
                productCarouselView.carouselHandler.sendEmptyMessageDelayed(0, 2000L);
            }
            TraceSection.end("VSAProductCarouselView$CarouselHandler@64d6.handleMessage");
        }

        @Override
        public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
            switch (event) {
                case ON_RESUME: {
                    // Resume restarts auto-play only when TitleTracker.resumeEnabled is set and
                    // more than one product is bound.
                    if (TitleTracker.resumeEnabled) {
                        ProductCarouselView productCarouselView = this.viewRef.get();
                        if (productCarouselView != null && productCarouselView.hasMultipleProducts && !productCarouselView.autoPlayActive) {
                            productCarouselView.autoPlayActive = true;
                            productCarouselView.carouselHandler.removeCallbacksAndMessages(null);
                            productCarouselView.carouselHandler.sendEmptyMessageDelayed(0, 2000L);
                        }
                    }
                    break;
                }
                case ON_PAUSE: {
                    ProductCarouselView productCarouselView = this.viewRef.get();
                    // Pause stops auto-play the same way hide does, but leaves the cards
                    // unchanged.
                    if (productCarouselView != null && productCarouselView.hasMultipleProducts && productCarouselView.autoPlayActive) {
                        productCarouselView.autoPlayActive = false;
                        productCarouselView.carouselHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                }
                case ON_DESTROY: {
                    ProductCarouselView productCarouselView = this.viewRef.get();
                    if (productCarouselView != null) {
                        // Destroy drops queued messages without hiding cards or changing the
                        // flags.
                        productCarouselView.carouselHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
