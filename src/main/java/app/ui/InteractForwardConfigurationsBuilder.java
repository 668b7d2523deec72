/*
 * Accumulates configuration entries for InteractForwardConfigurations. value starts as a list from
 * ListUtils15.newMutableList, so the decoder can append to it straight away. build has no required
 * check, so a message with no tag-1 records still builds.
 */
package app.ui;

import com.squareup.wire.Message;

import java.util.List;

public final class InteractForwardConfigurationsBuilder extends Message.Builder<InteractForwardConfigurations, InteractForwardConfigurationsBuilder> {
  public List<LinkMicInteractForwardStreamConfiguration2> value = ListUtils15.newMutableList();

  @Override
  public final InteractForwardConfigurations build() {
    return new InteractForwardConfigurations(this.value, buildUnknownFields());
  }
}
