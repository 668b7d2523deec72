/*
 * Provides a lazily opened key-value repository and builds broadcast PendingIntents that carry
 * camera-widget launch details to CameraWidgetProvider.
 */
package app.ui

import android.app.PendingIntent
import android.content.Intent
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.appwidget.CameraWidgetProvider

object CameraWidgetIntents {
  /**
   * The repository is opened on first access through keva and then reused.
   */
  private val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo(KevaGroups.UG_CAMEATR_APP_WIDGET_GROUP.valueString) }

  val keva: Keva
    get() = kevaLazy.value

  fun createPendingIntent(
    activity: HostActivity,
    shootWay: String?,
    enterFrom: String?,
    creationId: String?,
    scene: String?,
  ): PendingIntent {
    val intent = Intent(activity, CameraWidgetProvider::class.java).apply {
      action = ""
      putExtra("shoot_way", shootWay)
      putExtra("enter_from", enterFrom)
      putExtra("creation_id", creationId)
      putExtra("scene", scene)
    }
    // Every call uses request code 0 and the same target, so it shares one PendingIntent, and
    // FLAG_UPDATE_CURRENT replaces its extras with the latest values.
    return PendingIntent.getBroadcast(
      activity,
      0,
      intent,
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
    )
  }
}
