/*
 * Sends an analytics event for a failed live tab load and turns its numeric error code into a
 * readable reason through a fixed table. The mutable static entry fields are read when the report
 * is built, so callers set them beforehand. Both fields start as "camera". Extra parameters from
 * the shared live tab extras map are merged into every report.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class LiveTabLoadReporter {

  public static String enterFrom;
  public static final LiveTabLoadReporter INSTANCE;
  public static String originEnterFrom;
  /**
   * Maps error codes 201 through 212 to reason strings and is built once in the static block.
   */
  public static final Map<Integer, String> ERROR_REASONS;

  static {
    INSTANCE = new LiveTabLoadReporter();
    enterFrom = "camera";
    originEnterFrom = "camera";
    Pair[] pairs = new Pair[12];
    pairs[0] = new Pair<>(201, "child_model");
    pairs[1] = new Pair<>(202, "not_login_or_X86");
    pairs[2] = new Pair<>(203, "live_is_null");
    pairs[3] = new Pair<>(204, "live_mask_error");
    pairs[4] = new Pair<>(205, "not_support_live");
    pairs[5] = new Pair<>(206, "live_permission_request_error");
    pairs[6] = new Pair<>(207, "no_live_permission");
    pairs[7] = new Pair<>(208, "bottom_tab_api_not_valid");
    pairs[8] = new Pair<>(209, "not_support_go_live_tab");
    pairs[9] = new Pair<>(210, "create_info_request_error");
    pairs[10] = new Pair<>(211, "bottom_tab_equal_live_return");
    pairs[11] = new Pair<>(212, "bottom_tab_equal_record_env_return");
    ERROR_REASONS = MapUtils.mapOf(pairs);
  }

  public static void reportLoadResult(int errorCode, String errorMsg) {
    ParamsBuilder params = new ParamsBuilder();
    params.putSanitized("enter_from", enterFrom);
    params.putSanitized("origin_enter_from", originEnterFrom);
    // is_success is always 0, so every report from this method records a failure. putInt takes the
    // value first and the key second.
    params.putInt(0, "is_success");
    params.putInt(errorCode, "error_code");
    // A code outside the table, for example 300, gets null from the map lookup, and that null is
    // passed on as the reason.
    params.putSanitized("reason", ERROR_REASONS.get(errorCode));
    params.putSanitized("error_stage", errorMsg);
    params.putAllHashMap(LiveTabExtras.EXTRAS);
    EventTracker43.trackEventAll("livesdk_live_tab_load_result", params.params);
  }
}
