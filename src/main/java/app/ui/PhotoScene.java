/*
 * Scene whose view is an empty FrameLayout, with the non-cover scene type and the tag
 * "PhotoScene". It disallows preview, and show and hide do nothing. On destroy it clears
 * mIsPhotoMvModeMusic in the music config of the slide helper's link helper.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import link.LinkHelper;

import slide.HorizontalSlideHelper;

public final class PhotoScene extends AbstractScene {
    public final HorizontalSlideHelper sceneHost;

    public PhotoScene(HorizontalSlideHelper sceneHost) {
        this.sceneHost = sceneHost;
    }

    @Override
    public final CameraScene getSceneType() {
        return CameraScene.NON_COVER_SCENE;
    }

    @Override
    public final String getTag() {
        return "PhotoScene";
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final ViewGroup onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is built on the scene's context and gets no children here.
        Context context = requireSceneContext();
        return new FrameLayout(context);
    }

    @Override
    public final void onDestroy() {
        // The superclass teardown runs before the music flag is cleared.
        super.onDestroy();
        LinkHelper linkHelper = this.sceneHost.linkHelper;
        if (linkHelper == null) {
            linkHelper = null;
        }
        linkHelper.getMusicConfig().mIsPhotoMvModeMusic = false;
    }

    @Override
    public final void show() {

    }

    @Override
    public final void hide() {

    }

    @Override
    public final boolean allowsPreview() {
        return false;
    }
}
