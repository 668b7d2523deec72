package com.ss.android.ugc.aweme.base

import android.view.MotionEvent

/**
 * Watches the touches of the main activity for content security.
 */
interface IContentSecurityAbility {
    fun dispatchTouchEvent(event: MotionEvent)
}
