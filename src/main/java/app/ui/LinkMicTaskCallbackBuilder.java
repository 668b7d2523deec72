/*
 * Mutable builder for LinkMicTaskCallbackMessage; build requires both task and callback to be set.
 */
package app.ui;

import com.squareup.wire.Message;

public final class LinkMicTaskCallbackBuilder extends Message.Builder<LinkMicTaskCallbackMessage, LinkMicTaskCallbackBuilder> {
  public LinkMicTask task;

  public Long callback;

  @Override
  public LinkMicTaskCallbackMessage build() {
    if (task == null
        || callback == null) {
        // Names the null fields first, then throws NullPointerException.
        ListUtils15.missingRequiredFields(task, "task", callback, "callback");
        throw new NullPointerException();
    }
    return new LinkMicTaskCallbackMessage(task, callback, buildUnknownFields());
  }
}
