/*
 * Builder type for ParamEntry; build() returns a new, empty ParamEntry.
 */
package app.ui;

import com.squareup.wire.Message;

public final class ParamEntryBuilder extends Message.Builder<ParamEntry, ParamEntryBuilder> {
  @Override
  public ParamEntry build() {
    return new ParamEntry();
  }
}
