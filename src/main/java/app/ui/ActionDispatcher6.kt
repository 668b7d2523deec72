/*
 * Provides eight four-argument callbacks behind one shared type: getInstance caches one instance
 * per index, and invoke switches on that index to run a single branch. Branches 0 and 1 resolve a
 * string resource and may format it through PrivacyTextFormatter. Branches 2 to 4 log a DM
 * permission change from the privacy checkup. Branches 5 to 7 dispatch or preload page navigation.
 * Every branch casts its untyped arguments itself, so a caller passing the wrong types gets a
 * ClassCastException.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyInteractionFragment
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiSlashPreload
import com.ss.android.ugc.tiktok.pns.privacy.setting.base.api.IPrivacySettingsDepService
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.jvm.internal.AwS584S0100000_22
import kotlin.text.a0

/**
 * Eight unrelated four-argument callbacks sharing one class; [index] selects
 * which one runs. One instance per index is cached in [arr].
 */
open class ActionDispatcher6(@JvmField val index: Int) : ArityLambda(4), QuadFunction {

    companion object {
        /**
         * Holds one slot per index 0 to 7; getInstance with any other index throws
         * IndexOutOfBoundsException from AtomicReferenceArray.
         */
        @JvmField
        val arr = AtomicReferenceArray<ActionDispatcher6?>(8)

        @JvmStatic
        fun getInstance(index: Int): ActionDispatcher6 {
            var r = arr.get(index)
            if (r == null) {
                // When two threads race here, compareAndSet stores only the first instance, and
                // the loser re-reads that stored one, so every caller for an index shares one
                // object.
                arr.compareAndSet(index, null, ActionDispatcher6(index))
                r = arr.get(index)
            }
            // This cannot be null, because the slot was filled just above and this class never
            // clears a slot.
            return r!!
        }
    }

    /**
     * A directly constructed instance with an index outside 0 to 7 falls through to the else
     * branch and returns null.
     */
    final override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (index) {
            // Privacy text, formatted when the setting is enabled.
            0 -> {
                val context = arg0 as Context
                // A Long resource id is narrowed with toInt here, matching what getString expects.
                val textResId = (arg1 as Number).toInt()
                val isGrayImage = arg2 as Boolean
                val requestUserName = arg3 as String?
                if (PrivacyTextSetting.isEnabled()) {
                    val baseText = context.getString(textResId)
                    PrivacyTextFormatter.formatText(PrivacyTextFormatter, baseText, isGrayImage, context, requestUserName)
                } else {
                    context.getString(textResId)
                }
            }
            1 -> {
                val context = arg0 as Context
                val textResId = (arg1 as Number).toInt()
                val isGrayImage = arg2 as Boolean
                val requestUserName = arg3 as String?
                val pluggable = com.ss.android.ugc.aweme.framework.services.pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?
                if (pluggable != null && (pluggable.privacyLevel == 2)) {
                    val baseText = context.getString(textResId)
                    PrivacyTextFormatter.formatTextForContext(context, baseText, requestUserName, isGrayImage)
                } else {
                    context.getString(textResId)
                }
            }
            2 -> {
                // Only arg2 is read in branches 2 to 4; for example, arg2 = 3L is logged as
                // updated_result "3", and the other arguments are ignored.
                val i7 = (arg2 as Number).toInt()
                EventLogger13.trackEventAll("dm_permission_settings_updated", MapUtils5.mapOfPairs(
                    kotlin.Pair("enter_from", "privacy_checkup"),
                    kotlin.Pair("updated_permission", "potential_connections"),
                    kotlin.Pair("updated_result", i7.toString()),
                    kotlin.Pair("permission_type", if (CheckupPrivacyInteractionFragment.permissionTypeFlag == true) "1" else "0"),
                    kotlin.Pair("user_account_type", (com.ss.android.ugc.aweme.framework.services.pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?)?.settingsUrl)))
                Unit
            }
            3 -> {
                val i7 = (arg2 as Number).toInt()
                EventLogger13.trackEventAll("dm_permission_settings_updated", MapUtils5.mapOfPairs(
                    kotlin.Pair("enter_from", "privacy_checkup"),
                    kotlin.Pair("updated_permission", "others_on_tiktok"),
                    kotlin.Pair("updated_result", i7.toString()),
                    kotlin.Pair("permission_type", if (CheckupPrivacyInteractionFragment.permissionTypeFlag == true) "1" else "0"),
                    kotlin.Pair("user_account_type", (com.ss.android.ugc.aweme.framework.services.pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?)?.settingsUrl)))
                Unit
            }
            4 -> {
                val i7 = (arg2 as Number).toInt()
                EventLogger13.trackEventAll("dm_permission_settings_updated", MapUtils5.mapOfPairs(
                    kotlin.Pair("enter_from", "privacy_checkup"),
                    kotlin.Pair("updated_permission", "friends"),
                    kotlin.Pair("updated_result", i7.toString()),
                    kotlin.Pair("permission_type", if (CheckupPrivacyInteractionFragment.permissionTypeFlag == true) "1" else "0"),
                    kotlin.Pair("user_account_type", (com.ss.android.ugc.aweme.framework.services.pluggableSpi(IPrivacySettingsDepService::class.java) as IPrivacySettingsDepService?)?.settingsUrl)))
                Unit
            }
            // Preloads the target page of a navigation from [arg0] to [arg1] with route [arg3];
            // fails when [arg0] has no activity.
            5 -> {
                val safFragment = arg0 as SafFragment?
                val safFragment2 = arg1 as SafFragment?
                val bundle = arg2 as Bundle?
                val str = arg3 as String?
                safFragment?.scene?.mActivity?.let { activity ->
                    if (PagePreloadSwitch.isEnabled()) {
                        // The start time is stamped before preloading so the target page can
                        // measure from it; a null bundle skips the stamp but preloading still
                        // runs.
                        bundle?.putLong("EXTRA_PRELOAD_PAGE_START_TIME", SystemClock.elapsedRealtime())
                        // runCatching swallows every failure from the preload, including a
                        // ClassCastException or NullPointerException when arg1 is not a non-null
                        // Fragment.
                        runCatching {
                            CommentVideoPlayGate.preloadArgs?.preloadParams(str, activity.javaClass, (safFragment2 as Fragment).javaClass, bundle)
                        }
                    }
                } ?: run {
                    // This is reached only when safFragment, its scene or its mActivity is null,
                    // because the let block always yields a non-null value, even when the switch
                    // is off.
                    throw IllegalArgumentException("no activity for $safFragment when navigating.")
                }
                Unit
            }
            6 -> {
                // arg0 must be an AssemContextHolder, while arg3 may be null or an Int; any other
                // type fails the cast.
                DispatcherT31.dispatch(arg0 as AssemContextHolder, AwS584S0100000_22(arg3 as Int?, 399))
                Unit
            }
            7 -> {
                val bundle = arg2 as Bundle?
                val fullRoute = arg3 as String?
                if (PagePreloadSwitch.isEnabled() && fullRoute != null && a0.LJJIIJZLJL(fullRoute, "aweme://saf/poi/detail", false)) {
                    bundle?.putLong("EXTRA_PRELOAD_PAGE_START_TIME", SystemClock.elapsedRealtime())
                    // The POI detail preload runs first; the second call is skipped when
                    // preloadArgs is null, and it receives the bundle even if that bundle is null.
                    DispatcherT29.preloadPoiDetail()
                    CommentVideoPlayGate.preloadArgs?.preload(bundle, PoiSlashPreload::class.java)
                }
                Unit
            }
            else -> null
        }
    }
}
