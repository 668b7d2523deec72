/*
 * Fallback slot feature for the page view model. Each of its three callbacks only reports a
 * code-usage event under a fixed tag and label and starts no preloading, unlike the variant that
 * launches preload tasks.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

/** 其他情况下的预加载 Feature：只打日志，不做预加载。 */
public final class OtherScrollPreloadFeature extends SectionContract<PdpViewModel> implements PdpSlotActions {

    @Override
    public void bindSlot(HostActivity activity, PdpViewModel viewModel, RecyclerView recyclerView) {
        // The reported labels are preload method names, not the names of these callbacks.
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "OtherScrollOptFeature", "tryPreload");
    }

    @Override
    public void onSlotHidden(Context context, PdpViewModel viewModel) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "OtherScrollOptFeature", "tryPreloadRecommendItemView");
    }

    @Override
    public void onSlotShown(Context context, PdpViewModel viewModel) {
        DebugLogger4.reportCodeUsage(DebugLogger4.INSTANCE, "OtherScrollOptFeature", "tryPreloadBundleItemView");
    }
}
