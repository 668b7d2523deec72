/*
 * Keeps the scene's carousel lined up with the screen width after display changes, but only while
 * FeatureToggle5.enabled holds true. It shares state with VideoMixEditingMaterialScene: it reads
 * and updates lastScreenWidth, and reads selectedIndex and the carousel. On a width change it
 * first scrolls back to the selected item, then sets new side padding; displays being added or
 * removed are ignored.
 */
package app.ui;

import android.hardware.display.DisplayManager;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

public final class DisplayWidthChangeListener implements DisplayManager.DisplayListener {
    public final VideoMixEditingMaterialScene scene;

    public DisplayWidthChangeListener(VideoMixEditingMaterialScene videoMixEditingMaterialScene) {
        this.scene = videoMixEditingMaterialScene;
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayAdded(int i) {
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayChanged(int i) {
        // The value is cast to Boolean and unboxed, so a null value throws NullPointerException.
        if ((Boolean) FeatureToggle5.enabled.getValue()) {
            int screenWidth = ScreenUtils.getScreenWidth(this.scene.mActivity);
            VideoMixEditingMaterialScene videoMixEditingMaterialScene = this.scene;
            // The new width is stored before the checks, so later callbacks with the same width do
            // nothing.
            if (screenWidth != videoMixEditingMaterialScene.lastScreenWidth) {
                videoMixEditingMaterialScene.lastScreenWidth = screenWidth;
                // Skipped when selectedIndex is negative, or when the carousel is missing or not
                // VISIBLE (0).
                if (videoMixEditingMaterialScene.selectedIndex >= 0) {
                    View view = videoMixEditingMaterialScene.carousel;
                    if (view != null && view.getVisibility() == 0) {
                        Carousel carousel = videoMixEditingMaterialScene.carousel;
                        if (carousel != null) {
                            Carousel.scrollTo(carousel, videoMixEditingMaterialScene.selectedIndex);
                        }
                    }
                }
                Carousel carousel2 = this.scene.carousel;
                if (carousel2 != null) {
                    // Side padding that keeps a single item centered on the new screen width
                    int i2 = (screenWidth - Carousel.itemWidth) / 2;
                    int i3 = Carousel.itemSpacing;
                    // Example: width 1080, itemWidth 200 and itemSpacing 20 give (1080 - 200) / 2
                    // - 20 = 420 for both padding values.
                    RtlUtils4.updatePadding(carousel2, i2 - i3, null, i2 - i3, null, 26);
                }
            }
        }
    }

    @Override // android.hardware.display.DisplayManager.DisplayListener
    public final void onDisplayRemoved(int i) {
    }
}
