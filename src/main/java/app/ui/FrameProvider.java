/*
 * Contract for fetching frame bitmaps, switching frame caching on or off, and syncing slot layout.
 */
package app.ui;

import android.graphics.Bitmap;

/**
 * 帧缓存接口
 */
public interface FrameProvider {

  Bitmap loadFrame(int index, String path);

  void setFrameCacheEnabled(boolean show);

  void syncSlotLayout(SlotLayoutSource info);
}
