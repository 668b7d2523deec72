/*
 * Reads the downgrade_ability_config_string setting as a JSON string and falls back to a built-in
 * default JSON when the read throws. The read result, or the caught failure, is wrapped as a
 * Kotlin-style Result, so one exceptionOrNull test picks the fallback.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DowngradeAbilityConfigFlag extends Lambda implements Function0 {
  public DowngradeAbilityConfigFlag() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Object result;
    // The default is passed to the provider and also returned on failure. Its text is identical to
    // the string returned by DowngradeAbilityDefaultConfig.
    String defaultJson = "{\"enable_strategy\":true,\"first_video_trigger_timeout\":15000,\"ui_first_frame_trigger_timeout\":200,\"scroll_end_trigger_timeout\":3000,\"normal_work_thread_interval\":16,\"normal_main_thread_interval\":8,\"enable_after_destroy\":false,\"enable_slide_scene\":true,\"enable_all_log\":false,\"disable_activity_api_call\":true,\"avoid_trigger_in_slide\":false,\"high_main_thread_segmentation_time\":0,\"enable_separate_timeout\":true,\"fix_timeout_bug\":true}";
    try {
      result = SettingsManager2.getPrimaryProvider().getString(31744, 2, "downgrade_ability_config_string", defaultJson, true);
      Result2.constructor_impl(result);
    } catch (Throwable throwable) {
      result = new Result.Failure(throwable);
      Result2.constructor_impl(result);
    }
    if (Result2.exceptionOrNull_impl(result) != null) {
      return defaultJson;
    }
    return result;
  }
}
