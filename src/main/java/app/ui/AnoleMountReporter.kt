/*
 * Reports an Anole slot mount error to the commerce exception service and maps component keys to
 * their models. A report goes out only when the settings check allows it and the slot container
 * already has children. It carries the ad's rit and creative id, the slot id, the child count and
 * the children's class names, under the anole_slot_mount scene.
 */
package app.ui

import android.view.ViewGroup
import androidx.core.view.children
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.measurement.exception.ICommerceExceptionService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal object AnoleMountReporter {
    /**
     * Only AnoleExp keys resolve, by their component id; any other key, or a null map, gives null.
     */
    fun getComponentModel(key: ComponentKey, componentModels: Map<String, AnoleComponentModel>?): AnoleComponentModel? {
        return when (key) {
            is AnoleExp -> componentModels?.get(key.componentId)
            else -> null
        }
    }

    fun reportMountError(aweme: Aweme?, slotId: String?, slotContainer: ViewGroup?) {
        if (shouldReportSlardarException() && slotContainer != null && slotContainer.childCount > 0) {
            // Nothing is reported when the service cannot be obtained.
            pluggableSpi(ICommerceExceptionService::class.java)?.also { commerceExceptionService ->
                val extras = mapOf<String, Any?>(
                    "rit" to aweme?.awemeRawAd?.rit,
                    "creative_id" to aweme?.awemeRawAd?.creativeIdStr,
                    "slot_id" to slotId,
                    "slot_child_num" to slotContainer.childCount.toString(),
                    "slot_child_view_names" to slotContainer.children.joinToString { it.javaClass.simpleName }
                )
                commerceExceptionService.reportException(
                    CommerceExceptionContext(anole_slot_mount_error, false, anole_slot_mount_error).apply {
                        this.scene = anole_slot_mount
                        this.slotId = slotId
                        this.extras = extras
                    },
                    aweme
                )
            }
        }
    }

    private fun shouldReportSlardarException(): Boolean {
        return try {
            // Reporting is on only when LIZ returns false for the disable key; any exception while
            // reading settings turns it off.
            SettingsManager.LIZLLL()
            !SettingsManager.LIZ(disable_commerce_feed_mount_slardar_exception, true)
        } catch (e: Exception) {
            false
        }
    }

    // Setting that disables reporting of slot mount errors
    const val disable_commerce_feed_mount_slardar_exception = "disable_commerce_feed_mount_slardar_exception"
    // Slot scene name for which exception is reported
    const val anole_slot_mount = "anole_slot_mount"
    // Exception label of the mount slot scene
    const val anole_slot_mount_error = "anole_slot_mount_error"
}
