/*
 * Bridges image-list events from the pick fragment to the fragment's state callbacks, cast to the
 * preview action set. A replace request opens the photo picker at the given index, prompt-entry
 * loading is delegated as a continuation-taking call, and each image-list change is forwarded and
 * then used to fade the parent generation page's preview. The page's isFromTemplate flag records
 * which fade state is applied, so repeated calls with the same emptiness do not restart the
 * animation.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.scene.Scene;

import java.util.List;

public final class ImageListCallbackImpl implements ImageListListener {
    /**
     * Fragment whose state callback and parent scene every method reads; fixed at construction.
     */
    public final AigcImagePickFragment scene;

    public ImageListCallbackImpl(AigcImagePickFragment aigcImagePickFragment) {
        this.scene = aigcImagePickFragment;
    }

    /**
     * The index is boxed to Integer before it reaches the picker function.
     */
    @Override
    public final void onReplace(int i) {
        ((EpaiCreatePreviewActions) this.scene.getStateCallback()).openPickPhotoPage.invoke(Integer.valueOf(i));
    }

    @Override
    public final void onImagesChanged(List<String> list) {
        AigcGenerationPage aigcGenerationPage;
        ViewPropertyAnimator animate;
        ViewPropertyAnimator alpha;
        ViewPropertyAnimator duration;
        ViewPropertyAnimator animate2;
        ViewPropertyAnimator alpha2;
        ViewPropertyAnimator duration2;
        ((EpaiCreatePreviewActions) this.scene.getStateCallback()).imagesChanged.invoke(list);
        // Dim the preview once no image is left, restore it when images come back
        if (list.isEmpty()) {
            // Only a parent that is a generation page is faded; any other parent, or none, fails
            // instanceof and leaves the preview alone.
            Scene scene = this.scene.mParentScene;
            if (scene instanceof AigcGenerationPage) {
                aigcGenerationPage = (AigcGenerationPage) scene;
                if (aigcGenerationPage != null && aigcGenerationPage.isFromTemplate) {
                    // Clearing the flag first means a second empty list finds it false and skips
                    // the fade.
                    aigcGenerationPage.isFromTemplate = false;
                    View view = (View) aigcGenerationPage.previewViewLazy.getValue();
                    // Fades to 0.8 opacity over 1000 ms; each chained call is null-checked, and a
                    // missing preview view skips the animation while the flag change stays.
                    if (view != null && (animate = view.animate()) != null && (alpha = animate.alpha(0.8f)) != null && (duration = alpha.setDuration(1000L)) != null) {
                        duration.start();
                    }
                }
            }
        } else {
            Scene scene2 = this.scene.mParentScene;
            if (scene2 instanceof AigcGenerationPage) {
                aigcGenerationPage = (AigcGenerationPage) scene2;
                if (aigcGenerationPage != null && !aigcGenerationPage.isFromTemplate) {
                    // Set before animating so later non-empty lists do not restart the fade back
                    // to full opacity.
                    aigcGenerationPage.isFromTemplate = true;
                    View view2 = (View) aigcGenerationPage.previewViewLazy.getValue();
                    if (view2 != null && (animate2 = view2.animate()) != null && (alpha2 = animate2.alpha(1.0f)) != null && (duration2 = alpha2.setDuration(1000L)) != null) {
                        duration2.start();
                    }
                }
            }
        }
    }

    @Override
    public final Object loadPromptEntries(List<String> list, SuspendContinuation<? super List<PromptEntry>> continuation) {
        // The continuation is passed through untouched, so suspension and resumption are left to
        // the delegate.
        return ((EpaiCreatePreviewActions) this.scene.getStateCallback()).loadPromptEntries.invoke(list, continuation);
    }
}
