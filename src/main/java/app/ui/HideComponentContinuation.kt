/*
 * Inside a named trace section, builds a message of "not show label, " followed by the log id and
 * releases that builder, then passes setState an object built from the aweme and the constant
 * 1130.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.hvr.FollowingHvrLabelInFypVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS564S0100000_2

private suspend fun FollowingHvrLabelInFypVM.hideComponent(
    logId: String,
    aweme: Aweme,
) {
    TraceSection.begin("FollowingHvrLabelInFypVM@ee2c.hideComponent\$2")
    StringBuilderUtils.release(
        StringBuilderUtils.newStringBuilder()
            .append("not show label, ")
            .append(logId),
    )
    setState(AwS564S0100000_2(aweme, 1130))
    TraceSection.end("FollowingHvrLabelInFypVM@ee2c.hideComponent\$2")
}
