package app.ui

import android.view.View

/**
 * Any slot may be null, and getContainerView then throws for that position.
 */
data class ChatNoticeContainers(
    val topTip: DeferredValue2<View>?,
    val topBanner: DeferredValue2<View>?,
    val topFloatingContainer: DeferredValue2<View>?,
    val bottomContainer: DeferredValue2<View>?,
    val bottomFloatingContainer: DeferredValue2<View>?
)
