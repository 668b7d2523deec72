/*
 * Reports a page entry by composing an aid message in a pooled builder, then queuing a task that
 * holds the container, owner and log.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS136S1200000_30

object PageEnterReporter {

    @JvmStatic
    fun reportPageEnter(
        activity: LifecycleOwner,
        container: View,
        pageEnterLog: String?,
        aweme: Aweme?,
    ) {
        StringBuilderPool.release(StringBuilderPool.obtain().append("page enter, aid:").append(aweme?.aid))
        // An invalid log queues nothing.
        if (StringChecks.isValid(pageEnterLog)) {
            TaskRunner.run(AwS136S1200000_30(container, activity, pageEnterLog, 8))
        }
    }
}
