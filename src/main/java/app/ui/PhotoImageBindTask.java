/*
 * Runs as a Function0 that puts a decoded bitmap into an edit page's ImageView and then reports
 * load metrics. It first picks the layout: a multi-image binding when the holder's callback
 * reports a ratio, otherwise a scale type and padding derived from the bitmap and stored edit
 * ratios. It then swaps the drawable, recycles the bitmap it replaced and resets the holder's
 * flags. When a start time and stage were supplied, it sends a "camera_multi_photo_image_load"
 * event. Finally it invokes the optional completion callback.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

import java.util.List;

import X._0mlQ;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhotoImageBindTask extends _0mlQ implements Function0 {

	public final Bitmap bitmap;
	public final ImageEditItemSceneHolder holder;
	public final Long startTime;
	public final Integer stage;
	public final Function0<Unit> onComplete;

	public PhotoImageBindTask(Bitmap bitmap, ImageEditItemSceneHolder holder,
			Long startTime, Integer stage, Function0<Unit> onComplete) {
		super(0);
		this.bitmap = bitmap;
		this.holder = holder;
		this.startTime = startTime;
		this.stage = stage;
		this.onComplete = onComplete;
	}

	@Override
	public Object invoke() {
		// When the roll check is on and the bitmap is already recycled, the task returns at once:
		// nothing is bound, no event is sent and onComplete is not called.
		if(CreativeAbRollChecker.isAbRollEnabled() && bitmap.isRecycled()) {
			return Unit.INSTANCE;
		}
		// Width over height, so it can be compared with ImageSizeHelper.getScreenRatio().
		float bmpRatio = (float) bitmap.getWidth() / bitmap.getHeight();

		StoryMultiImageParams storyMultiImageParams = this.holder.item.getEditImageInfo().getStoryMultiImageParams();
		// A non-null ratio from the callback selects the multi-image binding. A null callback or a
		// null ratio falls through to the single-image layout below.
		Float routerRatio = this.holder.callback != null ? this.holder.callback.getRatio(storyMultiImageParams) : null;
		if (routerRatio != null) {
			if (this.holder.callback != null) {
				this.holder.callback.bindMultiImage(
						this.holder.imageView, storyMultiImageParams);
			}
		} else {
			if (this.holder.callback != null) {
				this.holder.callback.resetImage(
						this.holder.imageView);
			}

			// Crops only when the image is full screen and its ratio qualifies for full ratio;
			// otherwise the whole bitmap is fitted.
			this.holder.imageView.setScaleType(ImageSizeHelper.shouldUseFullRatio(bmpRatio) && this.holder.item.getEditImageInfo().isFullScreen()
					? ImageView.ScaleType.CENTER_CROP
					: ImageView.ScaleType.FIT_CENTER);

			// Applies only to a bitmap narrower than the screen ratio whose edit info has a
			// positive stored ratio. A stored ratio at or above the screen ratio forces a crop.
			if (bmpRatio < ImageSizeHelper.getScreenRatio() && this.holder.item.getEditImageInfo().getRatio() > 0.0F) {
				if (!(this.holder.item.getEditImageInfo().getRatio() < ImageSizeHelper.getScreenRatio())) {
					this.holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}

				if (this.holder.item.getEditImageInfo().getNeedCompileNle()) {
					this.holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					float addPaddingWithFrameNeed = ImageSizeHelper.getScreenRatio();
					if (addPaddingWithFrameNeed > this.holder.item.getEditImageInfo().getRatio()) {
						Context context = AppContextHolder.getContext();
						// Side inset that narrows the view to the stored ratio. With a screen
						// width of 1080, a screen ratio of 0.5 and a stored ratio of 0.4: 1080 /
						// 0.5 * 0.1 / 2 = 108 pixels, passed as both of the non-null padding
						// arguments.
						float rtl = (float) ScreenUtils.getScreenWidth(context) / addPaddingWithFrameNeed * (addPaddingWithFrameNeed - this.holder.item.getEditImageInfo().getRatio()) / 2.0F;
						int padding = (int) rtl;
						RtlUtils.applyPadding(this.holder.imageView, padding, null, padding, null, false, 26);
					}
				}
			}
		}

		// Clears padding that an earlier bind of this image view may have set, because only the
		// NLE path above sets it.
		if (!this.holder.item.getEditImageInfo().getNeedCompileNle()) {
			RtlUtils.applyPadding(this.holder.imageView, 0, null, 0, null, false, 26);
		}

		// The old bitmap is captured before setImageBitmap replaces it, so it can be recycled once
		// the view no longer shows it.
		Drawable oldDrawable = this.holder.imageView.getDrawable();
		Bitmap oldBitmap = oldDrawable instanceof BitmapDrawable && oldDrawable != null
				? ((BitmapDrawable) oldDrawable).getBitmap()
				: null;
		// When resized loading is on, the holder scales the bitmap to the view. The result may be
		// a different object from this.bitmap.
		Bitmap newBitmap = ResizedBitmapSetting.isEnabled() ? this.holder.scaleBitmapToFitView(this.bitmap) : this.bitmap;

		this.holder.imageView.setImageBitmap(newBitmap);

		ImageView imageView = this.holder.imageView;
		// 0 is View.VISIBLE.
		int visibility = 0;

		ViewVisibilityUtils.setVisibility(visibility, imageView);
		// Skipped when the same bitmap is set again, so the one being displayed is never recycled.
		if (oldBitmap != null && oldBitmap != newBitmap) {
			oldBitmap.recycle();
			BitmapCrashChecker.recordBitmapRecyclePoint(oldBitmap);
		}

		// Marks the drawable as owned by the holder for later recycling and the page as no longer
		// changed.
		this.holder.needRecycleDrawable = true;
		this.holder.changed = false;
		// The load event is sent only when both startTime and stage are non-null.
		if(this.startTime != null) {
			Integer vesion = this.stage;
			if(vesion != null) {
				VideoPublishEditModel editModel = this.holder.editModel;
				int index = this.holder.pageIndex;
				int stageValue = vesion;
				// Dimensions come from the original bitmap, not the resized one.
				int width = bitmap.getWidth();
				int height = bitmap.getHeight();
				long start = this.startTime;
				boolean usingResizedLoad = this.holder.usingResizedLoad;
				List<EventParam> events = EventTracker.events;
				EventParams params = new EventParams();
				params.putString("enter_from", "video_edit_page");
				params.putString("shoot_way", editModel.mShootWay);
				params.putString("content_source", PublishEditHelper.getContentSourceType(editModel));
				params.putString("content_type", PublishEditHelper.getContentTypeStr(editModel));
				params.putString("creation_id", editModel.getCreationId());
				int imageCount = 0;
				ImageAlbumData albumData = editModel.getImageAlbumData();
				if (albumData != null) {
					List<SingleImageData> imageList = albumData.getImageList();
					if (imageList != null) {
						imageCount = imageList.size();
					}
				}
				params.putInt(imageCount, "pic_cnt");
				// One-based page position: page index 0 is reported as 1.
				params.putInt(index + 1, "pic_location");
				params.putInt(stageValue, "stage");
				params.putInt(width, "width");
				params.putInt(height, "height");
				// Multiplied as long so large images cannot overflow int. For example, 50000x50000
				// gives 2.5e9, which is above Integer.MAX_VALUE.
				params.putLong((long) width * height, "pixel_count");
				// Time in milliseconds from the caller's startTime to the moment of binding.
				params.putLong(System.currentTimeMillis() - start, "duration");
				params.putBoolean("can_optimize", usingResizedLoad);
				EventTracker.track("camera_multi_photo_image_load", params.params);
			}
		}

		// Runs after binding and tracking, so the callback sees the new bitmap in place.
		Function0<Unit> completion = this.onComplete;
		if(completion != null) {
			completion.invoke();
		}

		return Unit.INSTANCE;
	}
}
