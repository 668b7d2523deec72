/*
 * Mutable staging for ProviderMessage; build never returns while provider is null, as throw null
 * raises a NullPointerException if the ProtoUtil call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProviderMessageBuilder extends Message.Builder<ProviderMessage, ProviderMessageBuilder> {
  public MoltenFfiInstanceMsg2 provider;

  public ProviderMessageBuilder() {
  }

  @Override
  public ProviderMessage build() {
    if (provider == null) {
      ProtoUtil.missingRequiredFields(provider, "provider");
      throw null;
    }
    return new ProviderMessage(provider, super.buildUnknownFields());
  }
}
