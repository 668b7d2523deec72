/*
 * Sets the config's type to the KClass of AudienceDecorationMessageAssem, which picks the assem
 * class the registration in AudienceDecorationConfigurator will create.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.message.AudienceDecorationMessageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceDecorationMessageConfigurator extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object value) {
    // The input must be an AssemConfigBase; any other type fails the cast.
    AssemConfigBase config = (AssemConfigBase) value;
    config.type = ReflectionFactoryHolder.createKClass(AudienceDecorationMessageAssem.class);

    return Unit.INSTANCE;

  }

 public AudienceDecorationMessageConfigurator() {
  super(1);
}
}
