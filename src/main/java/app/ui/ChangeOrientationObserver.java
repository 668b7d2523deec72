/*
 * Repositions an element on each ChangeOrientationButtonShowData event: the Boolean payload picks
 * one of two layouts, and each layout clears side 4, re-anchors it and sets a side-3 margin in dp.
 */
package app.ui;

import com.bytedance.android.live.room.ChangeOrientationButtonShowData;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class ChangeOrientationObserver extends DataChannelSceneObserver {
  public ChangeOrientationObserver() {
    super(true);
  }

  @Override
  public Class<ChangeOrientationButtonShowData> getType() {
    return ChangeOrientationButtonShowData.class;
  }

  @Override
  public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object evt) {
    // A null or non-Boolean payload throws here.
    boolean isLandscape = (Boolean) evt;
    property.removeConstraints(4);
    if (isLandscape) {
      property.connect(4, R.id.i_9, 3, (int) ResourceUtils4.dpToPx(8));
      property.margin(3, (int) ResourceUtils4.dpToPx(138));
    } else {
      // False anchors side 4 to target 0 with no gap and uses a 130 dp margin instead of 138 dp.
      property.connect(4, 0, 4, 0);
      property.margin(3, (int) ResourceUtils4.dpToPx(130));
    }
  }
}
