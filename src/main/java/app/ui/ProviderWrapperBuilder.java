/*
 * Mutable staging for ProviderWrapper; build never returns while provider is null, since throw
 * null raises a NullPointerException if the ProtoUtil call returns.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ProviderWrapperBuilder extends Message.Builder<ProviderWrapper, ProviderWrapperBuilder> {
  public MoltenFfiInstanceMsg2 provider;

  public ProviderWrapperBuilder() {
  }

  @Override
  public ProviderWrapper build() {
    if (provider == null) {
      ProtoUtil.missingRequiredFields(provider, "provider");
      throw null;
    }
    return new ProviderWrapper(provider, super.buildUnknownFields());
  }
}
