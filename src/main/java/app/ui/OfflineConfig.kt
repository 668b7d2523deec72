package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS204S0000000_25

object OfflineConfig {
    val lazyFlagC = LazyFactory2.create(LazyBooleanFlagGetterC())
    val lazyFlagB = LazyFactory2.create(LazyBooleanFlagGetterB())
    val lazyFlagA = LazyFactory2.create(LazyBooleanFlagGetterA())
    val lazyFlagD = LazyFactory2.create(AFwS204S0000000_25.`get$arr$`(451))

    val defaultIntervals: List<Int> = ListUtils16.asList(arrayOf(50, 100, 150, 200))
    val slowIntervals: List<Int> = ListUtils16.asList(arrayOf(60, 120, 240, 480))

    // Interval lookup between both lists; the entry for 150 depends on lazyFlagD
    val pauseReasonPairs: Map<Int, Int> = run {
        MapUtilsKt.mapOfPairs(
            Pair(50, 60),
            Pair(100, 120),
            if ((lazyFlagD.getValue() as Boolean)) Pair(150, 240) else Pair(150, 120),
            Pair(200, 240),
            Pair(480, 200),
            Pair(240, 200),
            Pair(120, 100),
            Pair(60, 50)
        )
    }

    fun getDefaultInterval(): Int {
        val offlineModeOn = OfflineModeGate.getOfflineMode().getValue() as Boolean
        if (offlineModeOn) {
            val useDefault = OfflineModeSettings.prefs().getBoolean("if_default", false)
            if (useDefault) {
                return (ListProtector.get(getIntervals(), 0) as Number).toInt()
            }
        }
        val flagC = isLazyFlagC()
        if (flagC) {
            return 120
        }
        val flagD = lazyFlagD.getValue() as Boolean
        return if (flagD) 60 else 50
    }

    fun getIntervals(): List<Int> {
        val flagC = isLazyFlagC()
        if (flagC) {
            return slowIntervals
        }
        val flagD = lazyFlagD.getValue() as Boolean
        return if (flagD) slowIntervals else defaultIntervals
    }

    fun getPauseReason(reason: DownloadState9, isFirstDownload: Boolean, activity: HostActivity?): String? {
        if (reason == DownloadState9.PAUSE_STORAGE) {
            val storageFmt = activity?.getString(R.string.lw9)
            if (storageFmt == null) return null
            return storageFmt.replace("%1\$s", "2", false)
        } else {
            if (reason == DownloadState9.PAUSE_NOT_WIFI) {
                if (isFirstDownload) {
                    return activity?.getString(R.string.lw2)
                }
                return activity?.getString(R.string.lw_)
            }
            if (reason == DownloadState9.PAUSE_NO_NETWORK) {
                if (isFirstDownload) {
                    return activity?.getString(R.string.lvo)
                }
                return activity?.getString(R.string.lw8)
            }
            val resumable = reason.canResume()
            if (resumable) {
                return activity?.getString(R.string.lwf)
            }
            return null
        }
    }

    fun isLazyFlagA(): Boolean {
        return lazyFlagA.getValue() as Boolean
    }
    fun isLazyFlagB(): Boolean {
        return lazyFlagB.getValue() as Boolean
    }
    fun isLazyFlagC(): Boolean {
        return lazyFlagC.getValue() as Boolean
    }

    fun resolveIconAttr(context: Context?): Int? {
        val flagC = isLazyFlagC()
        if (flagC) {
            val attrValue = if (context == null) null else ThemeAttrResolver2.resolveAttr(R.attr.a0l, context)
            return attrValue
        }
        val fallbackValue = if (context == null) null else ThemeAttrResolver2.resolveAttr(R.attr.yz, context)
        return fallbackValue
    }
}
