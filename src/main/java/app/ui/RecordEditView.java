/*
 * Declares the API for the record progress and edit view. It takes segment lists and single
 * segments paired with a long value, handles touch moves and releases, and switches the visibility
 * and enablement of its controls, countdown, preview and edit panel. Click and speed change
 * streams let other components observe it.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.als.LiveEvent;
import com.ss.android.ugc.aweme.shortvideo.RetakeVideoContext;
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface RecordEditView extends ComponentMarker {

  /**
   * Exposes the shared defaults instance through the interface, so callers reach it without naming
   * the defaults class.
   */
  RecordEditViewDefaults DEFAULT_PROVIDER =
    RecordEditViewDefaults.INSTANCE;

  void addEditSegment(
    ValueTriple<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> segment
  );

  LiveEvent<Unit> getClickEvent();

  LiveDataSourceAdapter<Boolean> getSpeedChangeEvent();

  void onTouchMove(MotionEvent event, float TOP, float BOTTOM);

  void onTouchUp(MotionEvent event);

  void setControlsVisible(boolean visible, boolean animate);

  void setCountdownVisible(boolean visible);

  void setEditButtonEnabled(boolean enabled);

  void setEditEnabled(boolean enabled);

  void setEditList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> segmentList);

  void setEditMode(int mode);

  void setEditProgress(int progress);

  void setEditRetakeContext(RetakeVideoContext retakeContext);

  void setEditSelected(int index, boolean selected);

  void setPreviewEnabled(boolean enabled);

  void setProgressVisible(boolean visible, boolean animate);

  void showEditPanel();

  boolean isEditEnabled();

  void updateEditList(Pair<? extends List<? extends TimeSpeedModelExtension>, Long> segmentList);

  void updateEditSegment(
    ValueTriple<? extends List<? extends TimeSpeedModelExtension>, Long, ? extends TimeSpeedModelExtension> segment
  );
}
