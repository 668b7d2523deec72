/*
 * Installs Compose content as an activity's root view. If the first child of the content frame is
 * already a ComposeView, its content is swapped in place. Otherwise a new ComposeView is built and
 * the decor view is given lifecycle, ViewModel-store and saved-state owners before the view is
 * attached.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ComposeSetup {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams wrapParams = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(ComponentActivity componentActivity, ComposableLambda2 composableLambda2) {
        // Only the first child of the content frame is checked; any other view there is not
        // treated as reusable.
        View childAt = ((ViewGroup) componentActivity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = childAt instanceof ComposeView ? (ComposeView) childAt : null;
        if (composeView != null) {
            // The parent composition context is cleared so the composition is not tied to an outer
            // one.
            composeView.setParentCompositionContext(null);
            composeView.setContent(composableLambda2);
            return;
        }
        ComposeView composeView2 = new ComposeView(componentActivity, null, 6);
        composeView2.setParentCompositionContext(null);
        composeView2.setContent(composableLambda2);
        View decorView = componentActivity.getWindow().getDecorView();
        // Each owner is set only when the decor view has none, which keeps any owner the activity
        // already registered. All three are in place before setContentView attaches the view,
        // where Compose reads them from the view tree.
        if (ViewTreeLifecycleOwner.get(decorView) == null) {
            ViewTreeLifecycleOwner.set(decorView, componentActivity);
        }
        if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
            ViewTreeViewModelStoreOwner.set(decorView, componentActivity);
        }
        if (SavedStateHelper.get(decorView) == null) {
            SavedStateHelper.set(decorView, componentActivity);
        }
        // Replaces the activity's whole content with the new view, sized to wrap its content.
        componentActivity.setContentView(composeView2, wrapParams);
    }
}
