/*
 * Switches an ImagePublishPreviewViewPagerScene between its small preview scene (id 0) and its
 * full-page preview scene (any other id). Each switch hides one scene's view, shows the other,
 * logs click_preview_sub_tab and moves the shown pager to the other pager's current item. The
 * first switch to the full page also caches the scroll view, then either logs
 * scroll_finish_in_preview at once or attaches a FullPagePreviewScrollListener. pauseTab and
 * resumeTab with id 0 act on the full-page scene. hide, show and remove act on the container
 * scene.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ScrollView;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene;
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishPreviewViewPagerScene;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Implementation of [PreviewTabCallback] that delegates to [ImagePublishPreviewViewPagerScene].
 */
public final class PreviewTabsController implements PreviewTabCallback {

    public final ImagePublishPreviewViewPagerScene scene;

    public PreviewTabsController(ImagePublishPreviewViewPagerScene scene) {
        this.scene = scene;
    }

    @Override
    public void selectTab(int id) {
        if (id == 0) {
            // switch to small preview
            ViewVisibilityUtils.hide(this.scene.getFullPagePreviewScene().mView);
            ViewVisibilityUtils.show(this.scene.getPreviewScene().mView);
            VideoPublishEditModel model = this.scene.publishEditModel;
            EventParamsBuilder params = PreviewEventLogger.buildEventParams(model, "video_post_page");
            params.putString("preview_tab_name", "preview_feed");
            EventTracker43.trackEventAll("click_preview_sub_tab", params.params);
            ImagePublishPreviewScene smallScene = this.scene.getPreviewScene();
            // The full-page position is copied into the small pager without animation, and the
            // view model is then synced with offset 0. For example, if the full page is on 3 and
            // the small pager is on 1, the small pager moves to 3.
            int fullItem = this.scene.getFullPagePreviewScene().viewPager.getCurrentItem();
            if (smallScene.viewPager.getCurrentItem() != fullItem) {
                smallScene.viewPager.setCurrentItem(fullItem, false);
                smallScene.getViewModel().setCurrentItemWithOffset(fullItem, 0f);
            }
        } else {
            // switch to full page preview
            this.scene.getFullPagePreviewScene().fullPageSelected = true;
            ViewVisibilityUtils.hide(this.scene.getPreviewScene().mView);
            ViewVisibilityUtils.show(this.scene.getFullPagePreviewScene().mView);
            VideoPublishEditModel model = this.scene.publishEditModel;
            EventParamsBuilder params = PreviewEventLogger.buildEventParams(model, "video_post_page");
            params.putString("preview_tab_name", "preview_full_page");
            EventTracker43.trackEventAll("click_preview_sub_tab", params.params);
            ImagePublishFullPagePreviewScene fullScene = this.scene.getFullPagePreviewScene();
            int smallItem = this.scene.getPreviewScene().viewPager.getCurrentItem();
            // Only the pager is moved here; unlike tab 0, no view model call follows.
            if (smallItem != fullScene.viewPager.getCurrentItem()) {
                fullScene.viewPager.setCurrentItem(smallItem, false);
            }
            ImagePublishFullPagePreviewScene scene = this.scene.getFullPagePreviewScene();
            // scrollListenerAdded makes this scroll check run only on the first switch to the full
            // page.
            if (!scene.scrollListenerAdded) {
                scene.scrollListenerAdded = true;
                // The scroll view is cached on the scene so that FullPagePreviewScrollListener can
                // read it and detach from it later.
                ScrollView scrollView = (ScrollView) scene.mView.findViewById(R.id.prw);
                scene.scrollView = scrollView;
                // Content that already fits without scrolling counts as finished, so the event is
                // logged immediately and no listener is attached.
                if (!scrollView.canScrollVertically(1)) {
                    VideoPublishEditModel model2 = scene.publishEditModel;
                    EventTracker43.trackEventAll(
                            "scroll_finish_in_preview",
                            PreviewEventLogger.buildEventParams(model2, "preview_full_page").params);
                } else {
                    scene.scrollView.setOnScrollChangeListener(new FullPagePreviewScrollListener(scene));
                }
            }
        }
        // Selection follows the id: 1 selects subtitleView and 0 selects titleView. Any other id
        // selects neither, yet still shows the full page.
        this.scene.subtitleView.setSelected(id == 1);
        this.scene.titleView.setSelected(id == 0);
    }

    @Override
    public void pauseTab(int id) {
        // id 0 pauses the full-page scene, and any other id pauses the small preview scene.
        if (id == 0) {
            ImagePublishFullPagePreviewScene scene = this.scene.getFullPagePreviewScene();
            scene.pause();
        } else {
            this.scene.getPreviewScene().pause();
        }
    }

    @Override
    public void resumeTab(int id) {
        // Mirrors pauseTab: id 0 resumes the full-page scene, and any other id resumes the small
        // preview scene.
        if (id == 0) {
            ImagePublishFullPagePreviewScene scene = this.scene.getFullPagePreviewScene();
            scene.resume();
        } else {
            this.scene.getPreviewScene().resume();
        }
    }

    @Override
    public void remove() {
        // Nothing is removed when no NavigationScene is found for the scene.
        NavigationScene navScene = NavigationUtils2.findNavigationScene(this.scene);
        if (navScene != null) {
            navScene.remove(this.scene);
        }
    }

    @Override
    public void hide() {
        ViewGroup container = this.scene.previewContainer;
        if (container != null) {
            // Slides the container out over 300 ms and skips the call when the container is null.
            ViewAnimUtils.slideOut(container, 300L, null, null, 14);
        }
    }

    @Override
    public void show() {
        ViewGroup container = this.scene.previewContainer;
        if (container != null) {
            // Mirrors hide with a 300 ms slide-in and also skips a null container.
            ViewAnimUtils.slideIn(container, 300L, 0f, null, 6);
        }
    }
}
