/*
 * Subscribes to the LiveCenterAlpha data channel but does nothing with the values it receives. The
 * element's alpha is therefore never changed by this observer, and whatever other code sets stays
 * in place.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.LiveCenterAlpha;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class AlphaNoopObserver extends DataChannelSceneObserver {
  public AlphaNoopObserver() {
    super(true);
  }

  @Override
  public Class<LiveCenterAlpha> getType() {
    return LiveCenterAlpha.class;
  }

  /**
   * Every value is received and dropped; neither the context nor the property is touched.
   */
  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    // no-op
  }
}
