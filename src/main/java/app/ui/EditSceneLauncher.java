/*
 * Opens the image or video editing scene on the navigation host found for a scene owner. Both
 * entry points set a creation mode on the bundle's creative model: 2 for image, 1 for video. They
 * also record the switch start time and clear DebugFlags19.active. Then they attach the arguments
 * to a new root scene and push it without animation. If no host is found, nothing happens.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.adaptation.BaseScreenAdaptScene;
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene;

public final class EditSceneLauncher {
    public static final EditSceneLauncher INSTANCE = new EditSceneLauncher();

    // Pushes the scene onto the host's navigation stack without animation.
    public static void pushScene(BaseScreenAdaptScene transfer, NavigationHost host) {
        SceneOptionsBuilder builder = new SceneOptionsBuilder();
        builder.transitionDispatcher = new ImmediateTransitionDispatcher();
        builder.animated = false;
        NavigationScene navigationScene = host.getNavigationScene();
        if (navigationScene != null) {
            // A null navigation scene skips the push without any error.
            navigationScene.LLLLLLZ(transfer, builder.build());
        }
    }

    public static final void pushImageEdit(SceneOwner scene, Bundle args, boolean wrapArgs) {
        NavigationHost host = FragmentManagerProvider.getNavigationHost(scene);
        if (host == null) {
            return;
        }
        // Requires a non-null args bundle, unlike pushVideoEdit, which substitutes an empty one.
        LooperMessage.createCreativeModel(args).creationTypeModel.creationMode = 2;
        args.putLong("video_image_switch_start_time", System.currentTimeMillis());
        DebugFlags19.active = false;
        ImageEditRootScene imageEditRoot = new ImageEditRootScene();
        // With wrapArgs, the scene gets the bundle from BundleCopier.copy, taken after the mode
        // and timestamp are written to args; otherwise it gets args itself.
        imageEditRoot.mArguments = wrapArgs ? BundleCopier.copy(args) : args;
        pushScene(imageEditRoot, host);
    }

    public static final void pushVideoEdit(SceneOwner scene, Bundle args, boolean wrapArgs) {
        NavigationHost host = FragmentManagerProvider.getNavigationHost(scene);
        if (host == null) {
            return;
        }
        // Here BundleCopier.copy runs before the writes, so the mode and timestamp go into the
        // bundle it returns. This is the reverse of pushImageEdit's order.
        if (wrapArgs) {
            if (args == null) {
                args = new Bundle();
            }
            args = BundleCopier.copy(args);
        } else if (args == null) {
            args = new Bundle();
        }
        LooperMessage.createCreativeModel(args).creationTypeModel.creationMode = 1;
        args.putLong("video_image_switch_start_time", System.currentTimeMillis());
        DebugFlags19.active = false;
        VideoEditContainerScene videoEditScene = new VideoEditContainerScene();
        videoEditScene.mArguments = args;
        pushScene(videoEditScene, host);
    }
}
