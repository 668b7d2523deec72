package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel;
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Preloads PDP (product detail page) header images.
 * Waits for the page data to be ready, then launches a preload job
 * in the ViewModel's scope for the images around the given position.
 */
public final class PdpImagePreloader implements ImagePreloader2 {

    public final SeaPdpViewModel viewModel;

    /**
     * Set before launch and never reset, even by release, so preload runs at most once per
     * instance.
     */
    public boolean preloadStarted;

    public final Set<String> loadedKeys = new CopyOnWriteArraySet<>();

    public PdpImagePreloader(SeaPdpViewModel seaPdpViewModel) {
        this.viewModel = seaPdpViewModel;
    }

    @Override
    public final void release() {
        this.loadedKeys.clear();
    }

    @Override
    public final void preload(int i, List<Image> list) {
        if (PdpHeaderPreloadConfig.getConfig().enablePreloadWhenDataReady != 1) {
            return;
        }
        if (this.viewModel.dataReady && !this.preloadStarted) {
            this.preloadStarted = true;
            try {
                // Takes indices from i-1 up to, not including, min(i+2, size-1): i=3, size=10
                // gives 2..4. A non-ArrayList list or an inverted range throws and is dropped.
                List<Image> imagesToPreload = ((ArrayList<Image>) list).subList(Math.max(i - 1, 0), Math.min(i + 2, list.size() - 1));
                LifecycleUtils2.launchInViewModel(this.viewModel, CoroutineDispatchers.IO, new SeaPdpHeadImagePreloadJob(imagesToPreload, this, null));
            } catch (CancellationException e) {
                // Cancellation still propagates.
                throw e;
            } catch (Throwable th) {
                // preload failures are ignored
            }
        }
    }
}
