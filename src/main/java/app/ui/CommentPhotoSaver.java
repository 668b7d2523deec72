/*
 * A Runnable that requests the image behind a UrlModel as an ARGB_8888 bitmap and hands the result
 * to WatermarkImageSaver, together with the activity, file name, flag and save callback.
 * DirectExecutor4 makes the request's callbacks run inline on whichever thread delivers them. All
 * of this runs inside a named trace section.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CommentPhotoSaver implements Runnable {
	public final String $fileName;
	public final boolean $isPackageAlevilli;
	public final Activity activity;

	public final Function1<Boolean, Unit> saveCallback;
	public final UrlModel urlModel;

	public CommentPhotoSaver(Activity activity, UrlModel urlModel, String str, Function1 function1, boolean z) {
		this.urlModel = urlModel;
		this.saveCallback = function1;
		this.activity = activity;
		this.$fileName = str;
		this.$isPackageAlevilli = z;
	}

	public final void run() {
		TraceUtils.beginSection("CommentPhotoSaver@c0b6.savePhoto$1$1");
		try {
			// The UrlModel is converted to an image URL model before a request can be built from
			// it.
			ImageRequest5 createRequest = ImageRequestFactory.createRequest(ImageUrlFactory.toImageUrlModel(this.urlModel));
			createRequest.bitmapConfig = Bitmap.Config.ARGB_8888;
			createRequest.callbackExecutor = DirectExecutor4.INSTANCE;
			createRequest.prefetchWithListener(new WatermarkImageSaver(this.saveCallback, this.activity, this.$fileName, this.$isPackageAlevilli));
		} catch (Throwable th) {
			// Throwables that ExceptionFilter reports as ignorable are swallowed, and the trace
			// section then ends normally; any other throwable propagates out of run.
			if (!ExceptionFilter.isIgnorable(th)) {
				throw th;
			}
		}
		TraceUtils.endSection("CommentPhotoSaver@c0b6.savePhoto$1$1");
	}
}
