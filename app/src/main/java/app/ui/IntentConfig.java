/*
 * Protobuf message holding an optional enable flag and six optional int32 type codes under tags 1
 * to 7. IntentConfigAdapter sets these public fields directly while decoding and reads them to
 * encode. Each field stays null until its tag is seen.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class IntentConfig extends Message<IntentConfig, IntentConfigBuilder> {
  public static final ProtoAdapter<IntentConfig> ADAPTER = new IntentConfigAdapter();

  public Boolean enable;

  public Integer find_similar_intent_type;

  public Integer ask_tako_intent_type;

  public Integer related_videos_intent_type;

  public Integer long_press_panel_type;

  public Integer title_smart_search_panel_type;

  public Integer ai_overview_intent_type;

  public IntentConfig() {
    super(ADAPTER, ByteString.EMPTY);
  }

  @Override
  public IntentConfigBuilder newBuilder() {
    return null;
  }
}
