/*
 * Answers room and layout queries for a skylight view by delegating to a LivePlayRootManager.
 * Bounds, visibility, position and readiness come from the current page of its fragment holder.
 * Pause, resume and drag offsets go to its loading controller. Each method handles a missing
 * holder, fragment or view by doing nothing or returning a default. The constructor's
 * EnterRoomConfig serves only as a fallback at position 0.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

public final class LiveRoomInfo2 implements SkylightRoomController {
    public final LivePlayRootManager rootManager;
    public final EnterRoomConfig enterConfig;

    public LiveRoomInfo2(LivePlayRootManager manager, EnterRoomConfig config) {
        this.rootManager = manager;
        this.enterConfig = config;
    }

    @Override
    public final long getRoomId() {
        // Uses getEnterConfig, so the id comes from the current fragment's config or the
        // position-0 fallback. It is 0 when neither exists.
        return getEnterConfig() != null ? getEnterConfig().mRoomsData.roomId : 0;
    }

    @Override
    public final boolean isPlaying() {
        // Always reports not playing, whatever the room state.
        return false;
    }

    /**
     * Leaves r untouched.
     */
    @Override
    public final void fillMiddleBounds(Rect r) {

    }

    @Override
    public final void fillBottomBounds(Rect r) {
        // Only a visible top tab container fills r. Otherwise r keeps what the caller put in it.
        if (rootManager.topTabContainer != null && rootManager.topTabContainer.getVisibility() == View.VISIBLE)
            rootManager.topTabContainer.getGlobalVisibleRect(r);
    }

    @Override
    public final boolean isPageVisible() {
        if (rootManager.fragmentHolder != null) {
            PageFragment fragment = rootManager.fragmentHolder.getCurrentFragment();
            if (fragment != null) {
                return fragment.isPageVisible();
            }
        }
        // No holder, or no current fragment, counts as not visible.
        return false;
    }

    @Override
    public final void fillPlayerBounds(Rect r) {
        // getCurrentFragment is called twice, once for the null check and once for the call.
        if (rootManager.fragmentHolder != null && rootManager.fragmentHolder.getCurrentFragment() != null)
            rootManager.fragmentHolder.getCurrentFragment().fillPlayerBounds(r);
    }

    @Override
    public final void fillRoomBounds(Rect r) {
        if (rootManager.fragmentHolder != null && rootManager.fragmentHolder.getCurrentFragment() != null)
            rootManager.fragmentHolder.getCurrentFragment().fillRoomBounds(r);
    }

    @Override
    public final void pauseRoom() {
        // pauseRoom and resumeRoom differ only in passing false or true to slideLoading.
        if (rootManager.loadingView != null)
            rootManager.loadingView.slideLoading(false);
    }

    @Override
    public final void resumeRoom() {
        if (rootManager.loadingView != null)
            rootManager.loadingView.slideLoading(true);
    }

    @Override
    public final EnterRoomConfig getEnterConfig() {
        // The current fragment's config wins. The constructor's config is used only when the
        // fragment has none and the holder is at position 0. For example, position 2 with no
        // fragment config gives null, while position 0 gives enterConfig.
        if (rootManager.fragmentHolder != null) {
            PageFragment fragment = rootManager.fragmentHolder.getCurrentFragment();
            EnterRoomConfig config = null;
            if (fragment != null) {
                config = fragment.getConfig();
                if (config != null) {
                    return config;
                }
            }
            if (getCurrentPosition() == 0) {
                return enterConfig;
            }
        }
        return null;
    }

    @Override
    public final int getCurrentPosition() {
        // Gives -1 when there is no fragment holder.
        return rootManager.fragmentHolder != null ?
                rootManager.fragmentHolder.getCurrentPosition() : -1;
    }

    @Override
    public final boolean isRoomReady() {
        // Gives false when there is no fragment holder.
        return rootManager.fragmentHolder != null ?
                rootManager.fragmentHolder.isRoomReady() : false;
    }

    @Override
    public final void onPullDown(float offset) {
        TopLiveLoadingController controller = rootManager.loadingView;
        // Reacts only while the avatar view is visible.
        if (controller != null && controller.avatarView != null && controller.avatarView.getVisibility() == View.VISIBLE) {
            ValueAnimator animator = controller.translationAnimator;
            // Stops any running translation animation before the views are moved directly below.
            if (animator != null)
                animator.cancel();
            // The same offset goes to the avatar, lottie and animation views, each only if
            // present.
            if (controller.avatarView != null)
                ViewUtils5.translateAvatarY(controller.avatarView, offset);
            if (controller.lottieAnimationView != null)
                ViewUtils5.translateLottieY(controller.lottieAnimationView, offset);
            if (controller.animationView != null) {
                // beforeSet is called on the animation view just before its translation changes.
                ViewTranslationHook.beforeSet(controller.animationView);
                controller.animationView.setTranslationY(offset);
            }
        }
    }

    @Override
    public final void onSlideOffset(float offset) {
        // Follows the same steps as onPullDown, for offsets reported while sliding.
        TopLiveLoadingController controller = rootManager.loadingView;
        if (controller != null && controller.avatarView != null && controller.avatarView.getVisibility() == View.VISIBLE) {
            ValueAnimator animator = controller.translationAnimator;
            if (animator != null)
                animator.cancel();
            if (controller.avatarView != null)
                ViewUtils5.translateAvatarY(controller.avatarView, offset);
            if (controller.lottieAnimationView != null)
                ViewUtils5.translateLottieY(controller.lottieAnimationView, offset);
            if (controller.animationView != null) {
                ViewTranslationHook.beforeSet(controller.animationView);
                controller.animationView.setTranslationY(offset);
            }
        }
    }
}
