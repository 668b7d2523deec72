/*
 * Derives the right margin of a NormalInteractGuidelineSpec from game link layout values. It then
 * re-resolves the element's constraint and reports whether the margin is above zero.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.linkmic.GameLinkLayoutDataChannel;
import com.bytedance.ies.sdk.widgets.ConstraintProperty;
import com.bytedance.ies.sdk.widgets.DataChannelSceneObserver;
import com.bytedance.ies.sdk.widgets.LayeredElementContext;

public final class GameLinkLayoutObserver extends DataChannelSceneObserver {
  public final NormalInteractGuidelineSpec spec;

  public GameLinkLayoutObserver(NormalInteractGuidelineSpec spec) {
    super(true);
    this.spec = spec;
  }

  @Override
  public Class<GameLinkLayoutDataChannel> getType() {
    return GameLinkLayoutDataChannel.class;
  }

  @Override
  public void onEvent(LayeredElementContext context, ConstraintProperty property, Object o) {
    LinkLayoutInfo value = (LinkLayoutInfo) o;
    int width = value.width;
    // A width of 0 clears the margin instead of leaving extraMargin alone. Otherwise, for example,
    // width 200 with extraMargin 16 gives 216.
    spec.rightMargin = width == 0 ? 0 : width + spec.host.extraMargin;
    spec.resolveConstraint(property);
    spec.onVisibilityChanged.invoke(spec.rightMargin > 0);
  }
}
