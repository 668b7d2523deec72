/*
 * Sets the element's alpha to the complement of each LiveCenterAlpha value, so the element grows
 * more opaque as that value falls.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class InverseAlphaObserver extends DataChannelSceneObserver {
  public InverseAlphaObserver() {
    super(true);
  }

  @Override
  public Class<LiveCenterAlpha> getType() {
    return LiveCenterAlpha.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // For example, 0.25 yields 0.75 and 1 yields 0.
    property.alpha(1f - ((Number) o).floatValue());
  }
}
