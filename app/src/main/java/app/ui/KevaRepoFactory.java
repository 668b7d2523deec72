/*
 * Zero-argument Kotlin function that opens the Keva repo named zero_video_view_report.
 * MonitorKevaStore wraps it in a lazy, so the repo is opened on first use.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KevaRepoFactory extends Lambda implements Function0 {
    public KevaRepoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("zero_video_view_report");
    }
}
