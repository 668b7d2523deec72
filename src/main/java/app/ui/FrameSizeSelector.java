/*
 * Chooses one frame size from a list of candidate sizes.
 */
package app.ui;

import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public interface FrameSizeSelector {
  public TEFrameSizei selectFrameSize(List<TEFrameSizei> list);
}
