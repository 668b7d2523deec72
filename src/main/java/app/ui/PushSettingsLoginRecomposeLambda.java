/*
 * Two-argument callback that re-renders the push settings login fragment's content with its
 * captured change flags.
 */
package app.ui;

import X._0Ra0;
import X._0mlQ;
import X._0niy;

import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginComposeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushSettingsLoginRecomposeLambda extends _0mlQ implements Function2 {
  public final PushSettingsLoginComposeFragment fragment;
  public final int changed;

  public PushSettingsLoginRecomposeLambda(PushSettingsLoginComposeFragment fragment, int i) {
    super(2);
    this.fragment = fragment;
    this.changed = i;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    ((Number) changed).intValue();
    // The incoming second argument is only unboxed; the stored flags, with their lowest bit set,
    // are used instead.
    this.fragment.renderContent((_0niy) composer, _0Ra0.LIZ(this.changed | 1));
    return Unit.INSTANCE;
  }
}
