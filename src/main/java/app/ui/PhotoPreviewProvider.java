/*
 * Supplies sticker snapshot features for one image edit page by delegating to the scene's lazily
 * created edit view. createSnapshot renders the edited image to a bitmap through
 * ImageSynthesisTask, using a preview workspace path and the model's image edit map. The other
 * methods forward exit, the edit rectangle and the content view to the same edit view.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.HashMap;

public final class PhotoPreviewProvider implements StickerSnapshotProvider {
	public final ImageEditItemScene scene;

	public PhotoPreviewProvider(ImageEditItemScene scene) {
		super();
		this.scene = scene;
	}

	@Override
	public Bitmap createSnapshot(VideoPublishEditModel editModel) {
		// Reading the lazy value creates the edit view on first use, so each method here may
		// trigger that creation.
		SingleImageData editImageInfo = (this.scene.editViewLazy.getValue()).getSingleImageData();
		ImageAlbumData imageAlbumData = editModel.getImageAlbumData();
		// Album data is required. Without it the method throws before any workspace path or render
		// work is done.
		if (imageAlbumData == null) {
			String message = "Required value was null.";
			IllegalArgumentException exception = new IllegalArgumentException(
					message.toString());
			throw exception;
		} else {
			CreativeModel creativeModel = editModel.creativeModel;
			// Resolves the preview workspace folder for this creation, passing an empty name and
			// true, and gives it to the render config.
			String workspacePath = ServiceLocator.getInstance().getEditorServices().getPathService()
					.getWorkspacePath(editModel.getCreativeInfo(), WorkspaceType.VE_PREVIEW_WORKSPACE, "", true);
			HashMap<String, String> imageEditValues = editModel.creativeModel.imageEditModel.map;
			CoverRenderConfig renderConfig = new CoverRenderConfig(null, workspacePath, imageEditValues, 18);
			ImageSynthesisTask task = new ImageSynthesisTask(editImageInfo, imageAlbumData, creativeModel, null,
					 renderConfig, null, null, 232);
			// The bitmap is rendered synchronously on the calling thread.
			return task.renderBitmap(0, 0);
		}
	}

	/**
	 * Asks the edit view to confirm exit with false and a null second argument.
	 */
	@Override
	public void exit() {
		(this.scene.editViewLazy.getValue()).confirmExit(false, null);
	}

	/**
	 * The rectangle comes from the edit view's page config, not from this provider.
	 */
	@Override
	public Rect getEditRect() {
		return (this.scene.editViewLazy.getValue()).getPageConfig().getEditRect();
	}

	@Override
	public View getContentView() {
		return (this.scene.editViewLazy.getValue()).getContentView();
	}
}
