/*
 * Mutable staging for ModeratorConfig; build passes both names to ProtoUtil.missingRequiredFields
 * when either field is null and never returns a message then, since throw null raises a
 * NullPointerException if that call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ModeratorConfigBuilder extends Message.Builder<ModeratorConfig, ModeratorConfigBuilder> {
  public Boolean enable_multi_guest_moderator;

  public MoltenFfiInstanceMsg2 logProvider;

  public ModeratorConfigBuilder() {
  }

  @Override
  public ModeratorConfig build() {
    if (enable_multi_guest_moderator == null
        || logProvider == null) {
      ProtoUtil.missingRequiredFields(enable_multi_guest_moderator, "enable_multi_guest_moderator",
          logProvider, "log_provider");
      throw null;
    }
    return new ModeratorConfig(enable_multi_guest_moderator, logProvider, super.buildUnknownFields());
  }
}
