/*
 * Builds an AIChatPageConfig from a configuration block. The block runs against a fresh
 * AiChatPageBuilder. Appearance and tracking are then required, and payload, gating and callbacks
 * are taken as the block left them, defaults included.
 */
package app.ui;

import com.ss.android.ugc.tools.data.AIChatAppearance;
import com.ss.android.ugc.tools.data.AIChatCallbacks;
import com.ss.android.ugc.tools.data.AIChatFeatureGating;
import com.ss.android.ugc.tools.data.AIChatPageConfig;
import com.ss.android.ugc.tools.data.AIChatPayload;
import com.ss.android.ugc.tools.data.AIChatTrackingConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiChatPageConfigFactory {

  public static final AIChatPageConfig build(Function1<? super AiChatPageBuilder, Unit> block) {
    AiChatPageBuilder builder = new AiChatPageBuilder();
    block.invoke(builder);
    AIChatAppearance appearance = builder.appearance;
    // Fails when the block never called configureAppearance; the tracking check below likewise
    // needs configureTracking.
    if (appearance == null) {
      throw new IllegalArgumentException("appearance is required");
    }
    AIChatPayload payload = builder.payload;
    AIChatTrackingConfig tracking = builder.tracking;
    if (tracking == null) {
      throw new IllegalArgumentException("tracking is required");
    }
    AIChatFeatureGating gating = builder.gating;
    AIChatCallbacks callbacks = builder.callbacks;
    return new AIChatPageConfig(
        appearance,
        payload,
        tracking,
        gating,
        callbacks);
  }
}
