/*
 * Groups lazily loaded settings values, a flag test, fragment class names and dumpsys memory
 * parameters.
 */
package app.ui

import com.ss.android.ugc.aweme.memory.ab.DumpsysMemoryInfoParameters

object MemoryMonitorConfig {
    val firstLazySetting = lazy { getArr(243) }
    val secondLazySetting = lazy { getArr(240) }
    val thirdLazySetting  = lazy { EncodedString(4895) }
    val fourthLazySetting = lazy { getArr(241) }
    val flagsLazySetting  = lazy { getArr(242) }

    fun hasFlag(flag: Int): Boolean {
        // True only when every bit of flag is set, e.g. flags 0b110 with flag 0b010 gives true,
        // with 0b011 false.
        return (flagsLazySetting.value and flag) == flag
    }

    @JvmField
    val fragmentClassNames = arrayOf(
        "androidx.fragment.app.Fragment",
        "android.app.Fragment"
    )

    val dumpsysMemoryParams = DumpsysMemoryInfoParameters(0.0F, 0, 300000L)
}
