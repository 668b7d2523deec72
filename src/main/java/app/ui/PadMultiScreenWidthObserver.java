/*
 * Re-resolves the guideline spec's constraint whenever a pad multi-screen width value arrives. The
 * value itself is ignored, so the event only acts as a trigger for recomputing the layout.
 */
package app.ui;

import com.bytedance.android.live.room.PadMultiScreenWidthChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class PadMultiScreenWidthObserver extends DataChannelSceneObserver {
  public final NormalInteractGuidelineSpec spec;

  public PadMultiScreenWidthObserver(NormalInteractGuidelineSpec spec) {
    super(true);
    this.spec = spec;
  }

  @Override
  public Class<PadMultiScreenWidthChannel> getType() {
    return PadMultiScreenWidthChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    spec.resolveConstraint(property);
  }
}
