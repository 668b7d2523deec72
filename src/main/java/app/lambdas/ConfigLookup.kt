/*
 * Supplies twenty-four zero-argument values, chosen by the index fixed at construction: transition
 * and event-bus configs tied to several activities, task types, feature-switch booleans, a
 * pluggable debug service, a GaidProvider2 fetch, and a content-language list built from three
 * parallel config lists. invoke sends the call to one private method. Each call runs that method
 * afresh. The instance keeps only the index, so repeated calls rebuild objects and re-read config.
 */
package app.lambdas

import app.ui.AnalyticsLogger2
import app.ui.CollectionUtils2
import app.ui.DebugLogger7
import app.ui.EmptyList2
import app.ui.EventBusConfig
import app.ui.GaidProvider2
import app.ui.IntRangeIterator
import app.ui.IntRange3
import app.ui.LanguageItem
import app.ui.ListUtils16
import app.ui.PageConfigHolder
import app.ui.StrategyContentLanguageConfig
import app.ui.StrategySceneNujKmpConfig
import app.ui.StrategySceneSwipeUpConfig
import app.ui.SwitchStateParser
import app.ui.TaskType4
import app.ui.TransitionConfig2
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.app.PushLoginActivity
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.activity.TimeUnlockActivity
import com.ss.android.ugc.aweme.deeplink.DeepLinkHandlerActivity
import com.ss.android.ugc.aweme.detail.ui.DetailActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.gp.newuser.INewUserDebugService
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.aweme.shortvideo.ui.VideoRecordPermissionActivity

class ConfigLookup(private val index: Int) : () -> Any? {
    /**
     * Indices 0 through 23 map one-to-one to run0 through run23; any other value, negatives
     * included, yields null without side effects.
     */
    override fun invoke(): Any? = when (index) {
        0 -> run0()
        1 -> run1()
        2 -> run2()
        3 -> run3()
        4 -> run4()
        5 -> run5()
        6 -> run6()
        7 -> run7()
        8 -> run8()
        9 -> run9()
        10 -> run10()
        11 -> run11()
        12 -> run12()
        13 -> run13()
        14 -> run14()
        15 -> run15()
        16 -> run16()
        17 -> run17()
        18 -> run18()
        19 -> run19()
        20 -> run20()
        21 -> run21()
        22 -> run22()
        23 -> run23()
        else -> null
    }

    /**
     * The page id read here is discarded before the config is built; run1, run4, run5, run7, run9
     * and run22 follow the same pattern with other activities or TransitionConfig2 arguments.
     */
    private fun run0(): Any? {
        TimeUnlockActivity._pnsPageId
        return TransitionConfig2(0)
    }

    private fun run1(): Any? {
        PushLoginActivity._pnsPageId
        return TransitionConfig2(0)
    }

    private fun run2(): Any? {
        return TaskType4.BACKGROUND
    }

    private fun run3(): Any? {
        return TaskType4.BOOT_FINISH
    }

    private fun run4(): Any? {
        VideoRecordPermissionActivity._pnsPageId
        return TransitionConfig2(1)
    }

    private fun run5(): Any? {
        DeepLinkHandlerActivity._pnsPageId
        return TransitionConfig2(1)
    }

    /**
     * Uses the same activity as run7 but returns an EventBusConfig instead of a transition config;
     * run23 pairs with run22 in the same way.
     */
    private fun run6(): Any? {
        ScanQRCodeActivityV2._pnsPageId
        return EventBusConfig()
    }

    private fun run7(): Any? {
        ScanQRCodeActivityV2._pnsPageId
        return TransitionConfig2(0)
    }

    private fun run8(): Any? {
        I18nSettingManageMyAccountActivity._pnsPageId
        return PageConfigHolder.DEFAULT_CONFIG
    }

    private fun run9(): Any? {
        I18nSettingManageMyAccountActivity._pnsPageId
        return TransitionConfig2(0)
    }

    private fun run10(): Any? {
        return StrategyContentLanguageConfig(0)
    }

    /**
     * Joins three config lists by position, so entry i takes its code, English name and local name
     * from index i of each list. Missing lists fall back to EmptyList2, so with no config the
     * sizes are 0, 0 and 0, the check passes, and the result is an empty ArrayList.
     */
    private fun run11(): Any? {
        val config = AnalyticsLogger2.getConfig()
        val emptyList = EmptyList2
        val codeListSize = config.getList("code_list", emptyList).size
        val config2 = AnalyticsLogger2.getConfig()
        val enNameListSize = config2.getList("en_name_list", emptyList).size
        val config3 = AnalyticsLogger2.getConfig()
        val localNameListSize = config3.getList("local_name_list", emptyList).size
        // All three sizes must match before indexing. With sizes 3, 3 and 2 the loop would run
        // past the end of the last list, so the else branch returns EmptyList2 instead. With sizes
        // 3, 3 and 3 the result has three LanguageItem entries.
        return if (codeListSize == enNameListSize &&
            enNameListSize == localNameListSize
        ) {
            // The loop covers only the indices of code_list; the equal-size check above makes
            // those indices valid for the other two lists.
            val indices: IntRange3 = ListUtils16.indicesOf(
                AnalyticsLogger2.getConfig().getList("code_list", EmptyList2),
            )
            CollectionUtils2.collectionSizeOrDefault(indices, 10).let { size ->
                val result = ArrayList<LanguageItem?>(size)
                val iterator: IntRangeIterator = indices.iterator()
                while (iterator.hasNext) {
                    val index = iterator.nextInt()
                    // Each element is read again from a freshly fetched config and cast to String,
                    // so a non-string entry throws ClassCastException.
                    val code = ListProtector.get(
                        AnalyticsLogger2.getConfig().getList("code_list", EmptyList2),
                        index,
                    ) as String
                    val name = ListProtector.get(
                        AnalyticsLogger2.getConfig().getList("en_name_list", EmptyList2),
                        index,
                    ) as String
                    val localName = ListProtector.get(
                        AnalyticsLogger2.getConfig().getList("local_name_list", EmptyList2),
                        index,
                    ) as String
                    result.add(LanguageItem(code, name, localName))
                }
                result
            }
        } else {
            // While DebugLogger7 reports enabled, mismatched lists throw. Otherwise the caller
            // quietly gets an empty list.
            if (DebugLogger7.isEnabled()) {
                throw RuntimeException("ContentLanguageConfig content language list size wrong!")
            }
            EmptyList2
        }
    }

    private fun run12(): Any? {
        try {
            throw Exception("can't reach here")
        } catch (t: Throwable) {
            throw t
        }
    }

    private fun run13(): Any? {
        return DebugLogger7.isEnabled()
    }

    private fun run14(): Any? {
        return StrategySceneSwipeUpConfig(0)
    }

    private fun run15(): Any? {
        // A missing key falls back to the supplied false.
        return StrategySceneNujKmpConfig().getBoolean("enable_swipe_up_kmp", false)
    }

    private fun run16(): Any? {
        return pluggableSpi(INewUserDebugService::class.java)
    }

    private fun run17(): Any? {
        // A missing service gives false rather than null.
        return pluggableSpi(INewUserDebugService::class.java)?.isOpen() ?: false
    }

    private fun run18(): Any? {
        // Fetches unconditionally, without the check or the lock that run19 uses, and returns
        // nothing.
        GaidProvider2.fetchGaid()
        return null
    }

    private fun run19(): Any? {
        // Taking the GaidProvider2 class lock makes the gaidFetched check and the fetch a single
        // step for every caller that holds the same lock. Concurrent run19 calls therefore fetch
        // only once, provided fetchGaid sets the flag.
        synchronized(GaidProvider2::class.java) {
            var fetched = GaidProvider2.gaidFetched
            if (!fetched) {
                GaidProvider2.fetchGaid()
            }
            return null
        }
    }

    private fun run20(): Any? {
        // True only for exactly 1; 0, 2 or any other value gives false.
        return SwitchStateParser.getIntValue("short_to_long_link_cache_opt_v2") == 1
    }

    private fun run21(): Any? {
        return pluggableSpi(INewUserDebugService::class.java)?.isOpen() ?: false
    }

    private fun run22(): Any? {
        DetailActivity._pnsPageId
        return TransitionConfig2(-1)
    }

    private fun run23(): Any? {
        DetailActivity._pnsPageId
        return EventBusConfig()
    }
}
