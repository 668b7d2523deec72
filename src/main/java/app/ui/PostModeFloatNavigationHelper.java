/*
 * Is the float-layout variant of the navigation helper. It keeps the photos component, detail view
 * and sticker presenter in its own fields and overrides all three getters and setters, so parent
 * code such as release and the listener methods acts on these fields. It builds a
 * PostModePhotosFloatComponent and a PostModeFloatDetailView in place of the plain ones. Unlike
 * the parent, it creates no sticker presenter in initDetailView and does nothing in onAfterInit.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImageInfo;
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel;
import com.ss.android.ugc.aweme.ui.fragment.PostModeDetailFragment;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;
import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosFloatComponent;

import java.util.List;

public final class PostModeFloatNavigationHelper extends PostModeNavigationHelper {

    public PostModePhotosComponent floatPhotosComponent;

    public PostModeSoundView floatDetailView;

    public InteractStickerHolder floatPhotoPresenter;

    @Override
    public final void initPhotosComponent() {
        VideoItemParams params = this.videoItemParams;
        if (params != null) {
            this.floatPhotosComponent = new PostModePhotosFloatComponent(params, this.sharedViewModel,
                    this.postModeModel);
        } else {
            // Missing params are reported as a Throwable rather than thrown. floatPhotosComponent
            // then stays null, which turns every inherited listener method into a no-op.
            String errorMsg = "PostModePhotosComponent PostModeNavigationPageHelper.videoItemParams is null";
            ErrorReporter.reportThrowable(new Throwable(errorMsg, null));
        }
    }

    @Override
    public final void initDetailView() {
        PlayerManager playerManager;

        PostModeModel postModeModel = this.postModeModel;
        Context context = postModeModel.getHostContext();
        Fragment fragment = postModeModel.fragment;
        playerManager = null;
        // The detail fragment's own player manager is preferred; a different fragment type or a
        // null player falls back to the default manager.
        if (fragment instanceof PostModeDetailFragment) {
            PostModeDetailFragment postModeDetailFragment = (PostModeDetailFragment) fragment;
            if (postModeDetailFragment != null) {
                playerManager = postModeDetailFragment.getPlayerManager();
            }

            if (playerManager == null) {
                playerManager = PlayerManagerProvider.getDefaultPlayerManager();
            }
        } else {
            playerManager = PlayerManagerProvider.getDefaultPlayerManager();
        }

        // No sticker presenter is created here, so getPhotoPresenter returns null unless
        // setPhotoPresenter is called.
        this.floatDetailView = new PostModeFloatDetailView(context, postModeModel, playerManager);

        List<PhotoModeImageUrlModel> imageList = null;
        boolean hasValidImages = false;
        if (this.postModeModel.aweme != null) {
            PhotoModeImageInfo photoModeImageInfo = this.postModeModel.aweme.getPhotoModeImageInfo();
            if (photoModeImageInfo != null) {
                imageList = photoModeImageInfo.getImageList();
                // Only two or more images count: for example, a list of size 1 leaves
                // hasValidImages false.
                hasValidImages = (imageList != null && imageList.size() > 1);
            }
        }

        // Unlike the parent, onAfterInit is not called after the binder is created.
        if (hasValidImages) {
            new FeedOverlayBinder(postModeModel);
        }
    }

    @Override
    public final PostModeSoundView getDetailView() {
        return this.floatDetailView;
    }

    @Override
    public final PostModePhotosComponent getPhotosComponent() {
        return this.floatPhotosComponent;
    }

    @Override
    public final InteractStickerHolder getPhotoPresenter() {
        return this.floatPhotoPresenter;
    }

    /**
     * Left empty, so the parent's release runs nothing extra at this step.
     */
    @Override
    public final void onAfterInit() {

    }

    /**
     * The parent's release calls these setters with null, so it clears the float fields rather
     * than the parent's.
     */
    @Override
    public final void setDetailView(PostModeSoundView postModeSoundView) {
        this.floatDetailView = postModeSoundView;
    }

    @Override
    public final void setPhotosComponent(PostModePhotosComponent postModePhotosComponent) {
        this.floatPhotosComponent = postModePhotosComponent;
    }

    @Override
    public final void setPhotoPresenter(InteractStickerHolder interactStickerHolder) {
        this.floatPhotoPresenter = interactStickerHolder;
    }

    public PostModeFloatNavigationHelper(VideoItemParams videoItemParams, PhotoSharedViewModel photoSharedViewModel, PostModeModel postModeModel) {
        super(videoItemParams, photoSharedViewModel, postModeModel);
    }
}
