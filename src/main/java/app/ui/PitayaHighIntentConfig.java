/*
 * Settings for a local high intent inference request. The Android scene and the enabled flag are
 * read from LivePcsHighIntentUserIdentificationSetting once, in the constructor, and kept in final
 * fields, so later setting changes do not affect an existing instance. The extras are an empty
 * map, the output key is fixed to "pitaya_output", and results go to a NoOpCallback that discards
 * them.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.LivePcsHighIntentUserIdentificationSetting;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PitayaHighIntentConfig implements AiRequest {
   public final String scene;
   public final boolean active;
   public final Map<String, Object> extras;
   public final NoOpCallback callback;
   public final String outputKey;

   public PitayaHighIntentConfig() {
      LivePcsHighIntentUserIdentificationSetting setting = LivePcsHighIntentUserIdentificationSetting.INSTANCE;
      this.scene = setting.getAndroidScene();
      this.active = setting.isEnabled();
      this.extras = MapUtilsKt.emptyMap();
      this.callback = new NoOpCallback();
      this.outputKey = "pitaya_output";
   }

   @Override
   public final Map<String, Object> getExtras() {
      return this.extras;
   }

   @Override
   public final String getOutputKey() {
      return this.outputKey;
   }

   @Override
   public final Function1<InferenceResult, Unit> getCallback() {
      return this.callback;
   }

   @Override
   public final String getScene() {
      return this.scene;
   }

   @Override
   public final boolean isActive() {
      return this.active;
   }
}
