/*
 * Delays through DelayHelper2 for eight minutes, then asks the service for an update tagged
 * UPDATE_BY_LAUNCH, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.cubes.GoogleCubesService

import java.util.concurrent.TimeUnit

object GoogleCubesLaunchTask {
    suspend fun run(service: GoogleCubesService) {
        TraceSection.begin("GoogleCubesService@1ca4.init\$1\$onInitSuccess\$1")
        // The built message is discarded, so only the process lookup has any effect.
        StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("setup launch task: ")
                .append(ViewUtils2.currentProcess().getName())
        )
        // 8 minutes is 480000 ms.
        val interval = TimeUnit.MINUTES.toMillis(8L)
        DelayHelper2.delay(interval)
        service.update(LaunchUpdateReason.UPDATE_BY_LAUNCH, true)
        TraceSection.end("GoogleCubesService@1ca4.init\$1\$onInitSuccess\$1")
    }
}
