/*
 * Looks up the IFeedPanelPlatformAbility in the scope of componentRef each time invoke runs. It
 * returns null instead when enable is set and the component is in host scope. componentRef must be
 * a ScopedReceiver, or the casts throw.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;

import kotlin.jvm.functions.Function0;

public final class FeedPanelAbilityProvider extends LambdaBase implements Function0 {

  public final boolean enable;
  public final ComponentRef componentRef;

  @Override
  public Object invoke() {
    if (enable && Guard.isHostScope((ScopedReceiver) componentRef)) {
      return null;
    }
    return AbilityUtils.getAbility(AbilityUtils.getScope((ScopedReceiver) componentRef), IFeedPanelPlatformAbility.class, null);
  }

  public FeedPanelAbilityProvider(boolean z, ComponentRef componentRef) {
    super(0);
    this.enable = z;
    this.componentRef = componentRef;
  }
}
