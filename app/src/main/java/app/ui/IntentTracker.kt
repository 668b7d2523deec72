package app.ui

import android.app.Activity
import android.content.Intent
import android.util.Log

/**
 * Notes the intents that activities start with, by the point where they are read.
 */
object IntentTracker {
    @JvmStatic
    fun track(activity: Activity, intent: Intent?, tag: String, fromNewIntent: Boolean) {
        Log.d("IntentTracker", "$tag ${activity.javaClass.simpleName} ${intent?.action} newIntent=$fromNewIntent")
    }
}
