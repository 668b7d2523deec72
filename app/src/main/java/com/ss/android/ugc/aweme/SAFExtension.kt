package com.ss.android.ugc.aweme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * The activity that a context belongs to: the context itself when it is one, else the first
 * activity that it wraps; null when it wraps none (an application context).
 */
fun getActivityFromContext(context: Context): Activity? {
    var current: Context? = context
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    return null
}

@JvmName("activityFromContext")
fun Context.getActivityFromContext(): Activity? = getActivityFromContext(this)

fun findActivity(context: Context): Activity? = getActivityFromContext(context)

fun getActivity(context: Context): Activity? = getActivityFromContext(context)
