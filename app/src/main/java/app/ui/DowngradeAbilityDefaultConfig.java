/*
 * Returns a fixed default JSON string for the downgrade ability config, the same text that
 * DowngradeAbilityConfigFlag passes to the provider and returns on failure. It reads no settings,
 * so every call yields identical content.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DowngradeAbilityDefaultConfig extends Lambda implements Function0 {
  public DowngradeAbilityDefaultConfig() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return "{\"enable_strategy\":true,\"first_video_trigger_timeout\":15000,\"ui_first_frame_trigger_timeout\":200,\"scroll_end_trigger_timeout\":3000,\"normal_work_thread_interval\":16,\"normal_main_thread_interval\":8,\"enable_after_destroy\":false,\"enable_slide_scene\":true,\"enable_all_log\":false,\"disable_activity_api_call\":true,\"avoid_trigger_in_slide\":false,\"high_main_thread_segmentation_time\":0,\"enable_separate_timeout\":true,\"fix_timeout_bug\":true}";
  }
}
