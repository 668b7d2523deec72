/*
 * Wire EnumAdapter for EffectState5 that decodes numbers through EffectState5.fromValue, so
 * unknown numbers yield null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class EffectStateAdapter extends EnumAdapter {
  public EffectStateAdapter() {
    super(EffectState5.class);
  }

  @Override
  public final WireEnum fromValue(int value) {
    return EffectState5.fromValue(value);
  }
}
