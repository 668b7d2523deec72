/*
 * Picks the contact locale utility once, when the object initializes; localize then uses it to
 * turn a string into a code string. Above Android N (API 24) the implementation is chosen from the
 * current locale. On older versions it comes from the service registry, or from a lazily created
 * default stored there.
 */
package app.ui

import android.os.Build
import com.ss.android.ugc.aweme.im.contacts.api.util.ContactLocaleUtilBase
import com.ss.android.ugc.aweme.im.contacts.impl.serviceimpl.ContactLocaleUtilBase1
import java.util.ArrayList
import java.util.Locale

object ContactLocaleHelper {
    @JvmField
    val localeValue: DeferredValue2 = LazyFactory2.create(LocaleProvider())

    @JvmStatic
    fun localize(string: String): String {
        return localeUtil.toCodeString(string)
    }

    @JvmField
    val localeUtil: ContactLocaleUtilBase = run {
        val localeSet = arrayListOf<Locale>(localeValue.value as Locale)

        when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.N -> {
                val localeCode = ViewUtils5.localeKey(localeValue.value as Locale)
                // Chinese and English locales both use the Chinese utility. Japanese also appends
                // Chinese, so the list becomes [current, CHINESE].
                when {
                    localeCode == ViewUtils5.localeKey(Locale.CHINESE) -> {
                        ChineseContactLocaleUtil(localeSet)
                    }
                    localeCode == ViewUtils5.localeKey(Locale.ENGLISH) -> {
                        ChineseContactLocaleUtil(localeSet)
                    }
                    localeCode == ViewUtils5.localeKey(Locale.JAPANESE) -> {
                        localeSet.add(Locale.CHINESE)
                        JapaneseContactLocaleUtil(localeSet)
                    }
                    localeCode == ViewUtils5.localeKey(Locale.KOREAN) -> {
                        KoreanContactLocaleUtil(localeSet)
                    }
                    else -> {
                        DefaultContactLocaleUtil(localeSet)
                    }
                }
            }
            else -> {
                val service = ServiceRegistry2.getService(ContactLocaleUtilBase::class.java, false)
                if (service != null) {
                    service as ContactLocaleUtilBase
                } else {
                    // Double-checked locking on the class object makes the fallback get created
                    // only once, even when several threads reach this branch.
                    if (ServiceRegistry2.contactLocaleUtilBase1 == null) {
                        synchronized(ContactLocaleUtilBase::class.java) {
                            if (ServiceRegistry2.contactLocaleUtilBase1 == null) {
                                ServiceRegistry2.contactLocaleUtilBase1 = ContactLocaleUtilBase1()
                            }
                        }
                    }
                    ServiceRegistry2.contactLocaleUtilBase1
                }
            }
        }
    }
}
