/*
 * Carries an on/off flag and an integer level as a Wire message coded by RecSwitchAdapter. Both
 * fields stay null until they are set or decoded.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class RecSwitch extends Message<RecSwitch, RecSwitchBuilder> {
  public static final ProtoAdapter<RecSwitch> ADAPTER = new RecSwitchAdapter();

  public Boolean enabled;

  public Integer rec_level;

  @Override
  public com.squareup.wire.Message.Builder newBuilder() {
    createBuilder();
    return null;
  }

  public RecSwitch() {
    super(ADAPTER, ByteString.EMPTY);
  }

  public RecSwitchBuilder createBuilder() {
    return null;
  }
}
