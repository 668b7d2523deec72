/*
 * Reacts to the survey kit view's lifecycle for one fragment. On render it shows the sheet only
 * while the fragment's data owner reports the fragment visible, and otherwise closes the popup; a
 * load error also closes the popup. When the context is destroyed it clears the shared
 * NpsSurveyState flags, shows any qualifying toast recorded in the survey view model, and lets the
 * container fragment reach RESUMED again.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.hybrid.spark.SparkContext;
import com.ss.android.ugc.aweme.search.pages.result.common.feelgoodsurvey.core.viewmodel.NPSSurveyJSBViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class NpsSurveyCallback extends KitLinkedNode {
    public final SparkContext context;
    public final Fragment fragment;
    public final NpsSurveyState state;

    public NpsSurveyCallback(Fragment fragment, SparkContext sparkContext, NpsSurveyState npsSurveyState) {
        this.fragment = fragment;
        this.context = sparkContext;
        this.state = npsSurveyState;
    }

    @Override
    public final void onLoadError(KitView kitView, String str) {
        // The popup is closed only when the context returns one.
        PopupView2 popupView = this.context.LJJIJIL();
        if (popupView != null) {
            popupView.close();
        }
    }

    @Override
    public final void onRender(KitView kitView) {
        SearchModelProvider modelProvider = SearchContextSource.Companion;
        Fragment fragment = this.fragment;
        modelProvider.getClass();
        // If no data owner is found for the fragment, nothing happens: the sheet is neither shown
        // nor closed.
        FragmentDataOwner dataOwner = SearchModelProvider.findOwner(fragment);
        if (dataOwner == null) {
            return;
        }
        // When visible, it notifies the page that the sheet is shown, caps the container fragment
        // at STARTED and dismisses the container. When hidden, it closes the popup instead.
        if (dataOwner.isFragmentVisible()) {
            kitView.sendEvent("onSatisfactionSurveySheetShow", null);
            NpsSurveyState npsSurveyState = this.state;
            Fragment fragment2 = this.fragment;
            npsSurveyState.getClass();
            NpsSurveyState.setFragmentState(fragment2, true);
            this.state.container.dismiss();
            return;
        }
        PopupView2 popupView = this.context.LJJIJIL();
        if (popupView != null) {
            popupView.close();
        }
    }

    @Override
    public final void onContextDestroy(SparkContext sparkContext) {
        // The flags are reset first, so the shared state starts again as not ready, not rendered
        // and not pending.
        this.state.ready = false;
        this.state.rendered = false;
        this.state.pending = false;
        Fragment fragment = this.fragment;
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            NPSSurveyJSBViewModel npsSurveyJSBViewModel = SafViewModelProviders.of(fragment, activity).get(NPSSurveyJSBViewModel.class);
            SearchStateRecord record = npsSurveyJSBViewModel.toastRecord;
            if (record != null) {
                boolean z = record.active;
                String str = record.message;
                long j = record.duration;
                // Show the pending toast only when it has a message and a positive duration.
                if (z && str != null && str.length() != 0 && j > 0) {
                    Integer color = ThemeAttrResolver2.resolveAttr(R.attr.zs, activity);
                    if (color != null) {
                        int iIntValue = color.intValue();
                        ToastBuilder6 toastBuilder6 = new ToastBuilder6(activity);
                        toastBuilder6.setMessage(str);
                        toastBuilder6.setIcon(R.raw.icon_tick_fill_small);
                        toastBuilder6.setIconTint(iIntValue);
                        toastBuilder6.setDuration(j);
                        toastBuilder6.show();
                    }
                    // The record is cleared whenever it qualified, even when the theme colour
                    // failed to resolve and no toast was built, so the same record is not shown
                    // again.
                    SafViewModelProviders.of(fragment, activity).get(NPSSurveyJSBViewModel.class).toastRecord = null;
                }
            }
        }
        NpsSurveyState npsSurveyState = this.state;
        Fragment fragment2 = this.fragment;
        npsSurveyState.getClass();
        // As the final step, the cap is lifted so the container fragment may reach RESUMED once
        // the sheet is gone.
        NpsSurveyState.setFragmentState(fragment2, false);
    }
}
