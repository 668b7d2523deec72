/*
 * Contract for an event that takes a map of string parameters and is then sent.
 */
package app.ui;

import java.util.Map;

public interface EventBuilder {
  EventLogBuilder getLogBuilder();

  EventBuilder withParams(Map<String, String> args);

  void send();
}
