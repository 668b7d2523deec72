/*
 * When the dialog appears, creates a screenshot popup view sized to the fragment's bottom sheet
 * peek height and attaches it inside the given layout. It then fills the popup with the view
 * model's screenshot. The listener only carries the fragment, context and layout captured at
 * construction, and all work happens in onShow.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM;
import com.ss.android.ugc.aweme.ecommerce.search.vision.result.PhotoSearchSingleDetectionFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final PhotoSearchSingleDetectionFragment fragment;
    public final Context context;
    public final FrameLayout layout;

    public BottomSheetShowListener(PhotoSearchSingleDetectionFragment fragment, Context context, FrameLayout layout) {
        this.fragment = fragment;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        PhotoSearchSingleDetectionFragment fragment = this.fragment;
        Context context = this.context;
        // bottomSheetLazy is resolved here, at show time, and its value can be null, which selects
        // the fallback height below.
        BottomSheetBehavior behavior = (BottomSheetBehavior) fragment.bottomSheetLazy.getValue();
        // Falls back to 46% of the screen height when there is no behavior
        int peekHeight = behavior != null ? behavior.getPeekHeight() : (int) (ScreenUtils3.getScreenHeight(this.context) * 0.46F);
        // Each show builds a new view and overwrites the fragment's bottomSheetHelper reference.
        // The view is added to layout before it receives the screenshot, and a missing view model
        // gives it a null screenshot.
        fragment.bottomSheetHelper = new ScreenshotPopupView(peekHeight, context);
        layout.addView(fragment.bottomSheetHelper);
        ScreenshotPopupView helper = fragment.bottomSheetHelper;
        if (helper != null) {
            PhotoSearchBaseVM vm = fragment.viewModel;
            helper.setScreenshot(vm != null ? vm.screenshot : null);
        }
    }
}
