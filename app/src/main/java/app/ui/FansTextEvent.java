/*
 * Event pairing a long timestamp with a Text message, both final and set at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.common.Text;

public final class FansTextEvent extends BaseFansEvent {
  public final long timestamp;
  public final Text text;

  public FansTextEvent(long timestamp, Text text) {
    this.timestamp = timestamp;
    this.text = text;
  }
}
