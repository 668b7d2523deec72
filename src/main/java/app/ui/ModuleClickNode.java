/*
 * Fixed Action9 node of type moduleClick. It has no actions, name, params, parent or root, a zero
 * scroll-callback threshold and an exposure threshold of 1.0f, and it is never disabled. Every
 * getter returns a constant, so all instances behave the same and hold no state.
 */
package app.ui;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public final class ModuleClickNode implements Action9 {

  @Override
  @Nullable
  public String getType() {
    return "moduleClick";
  }

  @Override
  @Nullable
  public List<Action9> getActions() {
    return null;
  }

  @Override
  @Nullable
  public String getNodeName() {
    return null;
  }

  @Override
  public long getScrollCallbackThreshold() {
    return 0;
  }

  @Override
  public float getExposureThreshold() {
    return 1.0f;
  }

  @Override
  public boolean getDisable() {
    return false;
  }

  @Override
  @Nullable
  public Map<String, Object> getParams() {
    return null;
  }

  @Override
  @Nullable
  public Action9 getParent() {
    return null;
  }

  @Override
  @Nullable
  public Action9 root() {
    return null;
  }
}
