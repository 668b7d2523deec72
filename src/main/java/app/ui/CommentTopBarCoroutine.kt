package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Collects the top bar state of [t] into a [CommentTopBarEmitter]; does nothing when there is none.
 */
suspend fun onBindComponentView(
    t: AwemeBaseAction?,
    fragment: Fragment,
    integer: Int?,
    s: String?,
    aweme: Aweme,
) {
    val activityState = t?.activityState ?: return
    // integer and s reach the emitter unchecked and may be null.
    activityState.collect(
        CommentTopBarEmitter(
            fragment,
            aweme,
            integer,
            s
        )
    )
}
