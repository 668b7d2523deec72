/*
 * Re-anchors an element's side 3 on each link cross-room state change: state 1 ties it to side 3
 * of R.id.h0c, and state 0 ties it to side 4 of R.id.ofu. Both use zero margin and are applied at
 * once; any other state changes nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.LinkCrossRoomStateChangeEvent;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;
import com.ss.android.ugc.tiktok.lite.R;

public final class CrossRoomBottomObserver extends DataChannelSceneObserver {
  public CrossRoomBottomObserver() {
    super(true);
  }

  @Override
  public Class<LinkCrossRoomStateChangeEvent> getType() {
    return LinkCrossRoomStateChangeEvent.class;
  }

  @Override
  public void onEvent(LayeredElementContext leCtx, ConstraintProperty property, Object evt) {
    int state = ((ErrorEvent4) evt).state;
    if (state == 1) {
      property.connect(3, R.id.h0c, 3, 0);
      property.apply();
    } else if (state == 0) {
      property.connect(3, R.id.ofu, 4, 0);
      property.apply();
    }
  }
}
