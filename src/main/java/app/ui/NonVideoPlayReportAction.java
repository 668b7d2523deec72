/*
 * Function0 that, when MonitorReporter is enabled, reports scene_non_video_play with vv_code 9000
 * and report_end_type 4 under the current task's code, then returns Unit.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NonVideoPlayReportAction extends _0mlQ implements Function0 {
    public NonVideoPlayReportAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (MonitorReporter.isEnabled()) {
            // The code is read at invoke time from MonitorLastTask.CURRENT, not when the function
            // is built.
            int code = MonitorLastTask.CURRENT.getCode();
            HashMap hashMap = new HashMap();
            hashMap.put("monitor_scene", "scene_non_video_play");
            // Values are autoboxed to Integer, so 9000 and 4 go into the map as objects.
            hashMap.put("vv_code", 9000);
            hashMap.put("report_end_type", 4);
            MonitorReporter.report(code, hashMap);
        }
        return Unit.INSTANCE;
    }
}
