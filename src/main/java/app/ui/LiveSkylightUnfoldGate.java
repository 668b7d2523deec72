/*
 * Gathers the skylight gates: a merge-live flag, a podcast-availability check and a display gate,
 * each built as a DeferredValue2. It also holds the mutable liveSkylightUnfoldEnabled switch,
 * which the display gate requires as well.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.LiveFYPSkylightUnfoldModel;

import java.util.List;

    public final class LiveSkylightUnfoldGate {
        /**
         * Starts false, and while it is false LiveSkylightDisplayGate returns false.
         */
        public static boolean liveSkylightUnfoldEnabled;
        public static final DeferredValue2 ttStoryFypSkylightCreateMergeLive;
        public static final DeferredValue2 liveSkylightPodcastAvailable;
        public static final DeferredValue2 liveSkylightDisplayGate;

        static {
            ttStoryFypSkylightCreateMergeLive = LazyFactory2.lazy(new TtStoryFypSkylightCreateMergeLiveFlag());
            liveSkylightPodcastAvailable = LazyFactory2.lazy(new LiveSkylightPodcastAvailable());
            liveSkylightDisplayGate = LazyFactory2.lazy(new LiveSkylightDisplayGate());
        }

        public static boolean isMergeBtnSceneAllowed(String scene) {
            List<String> goLiveMergeBtnScene
                = ((LiveFYPSkylightUnfoldModel) LiveSkylightUnfoldSetting.unfoldModel.getValue()).goLiveMergeBtnScene;
            // When both the scene list and the scene are non-empty, the scene must be in the list
            // and podcasts must be available, so an unlisted scene gives false. A null or empty
            // scene or list falls back to podcast availability alone.
            if (goLiveMergeBtnScene != null && !goLiveMergeBtnScene.isEmpty() && scene != null && scene.length() != 0)
                return goLiveMergeBtnScene.contains(scene) && ((Boolean) liveSkylightPodcastAvailable.getValue()).booleanValue();
            else
                return ((Boolean) liveSkylightPodcastAvailable.getValue()).booleanValue();
        }

        public static boolean isTtStoryFypSkylightCreateMergeLive() {
            return ((Boolean) ttStoryFypSkylightCreateMergeLive.getValue()).booleanValue();
        }
    }
