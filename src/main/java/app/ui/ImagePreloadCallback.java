/*
 * Download callback that tells the image preloader it has finished after a success, a failure or a
 * cancel. It ignores both the file and the error.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.preloader.ImagePreloader;

import java.io.File;

public final class ImagePreloadCallback implements DownloadCallback {

	  @Override
	  public void onCanceled() {
	      ImagePreloader.onPreloadFinished();
	 		  }

	  @Override
	  public void onFailed(Throwable th) {
	      ImagePreloader.onPreloadFinished();
	 		  }

	  @Override
	  public void onSuccess(File f) {
	      ImagePreloader.onPreloadFinished();
	 		  }
}
