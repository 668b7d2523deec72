/*
 * Holds the observable UI state of a publish: the edit model, frame, thumbnail and cover bitmaps,
 * message, progress, status code and a three-value tuple, each in its own MutableLiveData. It also
 * keeps a plain map of named integers.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext;

import java.util.HashMap;

import X._06HH;

public final class PublishState4 {
  /**
   * A plain HashMap, so changes here notify no observers and are not synchronized.
   */
  public final HashMap<String, Integer> intValues = new HashMap<>();

  public final MutableLiveData<BaseShortVideoContext> editModel = new MutableLiveData<>();

  public final MutableLiveData<Bitmap> frameBitmap = new MutableLiveData<>();

  public final MutableLiveData<String> message = new MutableLiveData<>();

  public final MutableLiveData<Integer> progress = new MutableLiveData<>();

  public final MutableLiveData<Bitmap> thumbnailBitmap = new MutableLiveData<>();

  public final MutableLiveData<_06HH<Integer, Integer, Float>> triple = new MutableLiveData<>();

  // Same instance as triple, exposed without type arguments.
  public final MutableLiveData tripleLiveData = triple;

  public final MutableLiveData<Integer> statusCode = new MutableLiveData<>();

  public final MutableLiveData<Bitmap> coverBitmap = new MutableLiveData<>();

  /**
   * Each setter uses LiveData.setValue, which must run on the main thread. Fields without a setter
   * are updated through their LiveData directly.
   */
  public final void setCoverBitmap(Bitmap coverBitmap) {
    this.coverBitmap.setValue(coverBitmap);
  }

  public final void setProgress(int progress) {
    // Boxes the int, so observers always receive a non-null Integer from this path.
    this.progress.setValue(Integer.valueOf(progress));
  }

  public final void setThumbnailBitmap(Bitmap thumbnailBitmap) {
    this.thumbnailBitmap.setValue(thumbnailBitmap);
  }

  public final void setFrameBitmap(Bitmap frameBitmap) {
    this.frameBitmap.setValue(frameBitmap);
  }
}
