package app.ui

import android.os.SystemClock
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabDynamicIconInfo
import com.ss.android.ugc.aweme.hometab.base.tabicon.dto.TabIconViewConfig
import com.ss.android.ugc.aweme.network.spi.INetworkStateService
import kotlin.jvm.internal.AFwS180S0000000_6
import java.util.Locale

class IconFileManager {
    val fileLazy = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(482))
    val kevaLazy = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(481))

    val tabIconCacheLazy = LazyFactory2.createLazy(AFwS180S0000000_6.`get$arr$`(480))

    fun getKeva(): Keva {
        return kevaLazy.getValue() as Keva;
    }

    fun clearIconInfo(tabDynamicIconInfo: TabDynamicIconInfo) {
        getKeva().erase(buildIconKey(tabDynamicIconInfo))
        val iconCache = tabIconCacheLazy.getValue() as TabIconCache

        val topTabIconConfig: TabIconViewConfig? = tabDynamicIconInfo.topTabIconConfig
        if (topTabIconConfig != null) {
            val iconUrls = TabIconConfigs.getIconUrls(topTabIconConfig)
            if (iconUrls != null) {
                for (url in iconUrls) {
                    iconCache.removeUrl(url);
                }
            }
        }

        val bottomTabIconConfig = tabDynamicIconInfo.bottomTabIconConfig
        if (bottomTabIconConfig != null) {
            val iconUrls = TabIconConfigs.getIconUrls(bottomTabIconConfig)
            if (iconUrls != null) {
                for (url in iconUrls) {
                    iconCache.removeUrl(url)
                }
            }
        }
    }

    fun clearIconInfoById(key: String) {
        val string = getKeva().getString(key, null)
        if (string != null) {
            val tabDynamicIconInfo = JsonUtils6.fromJson(string, TabDynamicIconInfo::class.java) as TabDynamicIconInfo?
            if (tabDynamicIconInfo != null) {
                clearIconInfo(tabDynamicIconInfo)
            }
        }
        getKeva().erase(key)
    }

    suspend fun downloadPendingIcons(list: List<TabDynamicIconInfo>) {
        val arrayList = ArrayList<TabDynamicIconInfo>()
        val it = list.iterator()
        while (it.hasNext()) {
            val tabDynamicIconInfo: TabDynamicIconInfo = it.next()
            val iconState: IconDownloadState? = tabDynamicIconInfo.iconState
            if (iconState != null && iconState.downloadFailed == false && iconState.isObsolete == false) {
                arrayList.add(tabDynamicIconInfo)
            }
        }
        val arrayList2 = arrayList
        if (arrayList2.isEmpty() == false) {
            for (tabDynamicIconInfo2 in arrayList2) {
                val iconCache = tabIconCacheLazy.getValue() as TabIconCache
                CoroutineScopeFactory2.withScope(IconDownloadBlock(tabDynamicIconInfo2, iconCache))
            }
        }
    }

    suspend fun downloadRetryIcons(list: List<TabDynamicIconInfo>) {
        val arrayList = ArrayList<TabDynamicIconInfo>()
        val it = list.iterator()
        while (it.hasNext()) {
            val tabDynamicIconInfo: TabDynamicIconInfo = it.next()
            val iconState: IconDownloadState? = tabDynamicIconInfo.iconState
            if (iconState != null && iconState.downloadFailed == true && iconState.isObsolete == false) {
                arrayList.add(tabDynamicIconInfo)
            }
        }
        val arrayList2 = arrayList
        if (arrayList2.isEmpty() == false) {
            for (tabDynamicIconInfo2 in arrayList2) {
                val downloadFlag = false
                downloadIcon(tabDynamicIconInfo2, downloadFlag)
            }
        }
    }

    suspend fun downloadIcon(tabDynamicIconInfo: TabDynamicIconInfo, downloadFlag: Boolean) {
        val downloadStartTime = SystemClock.elapsedRealtime()
        val iconCache = tabIconCacheLazy.getValue() as TabIconCache
        val result = CoroutineScopeFactory2
            .withScope(DownloadInfoCoroutine(tabDynamicIconInfo, iconCache, downloadFlag)) as DownloadResult2
        val iconId = tabDynamicIconInfo.iconId
        val tabKey = tabDynamicIconInfo.tabKey
        val downloadEndTime = SystemClock.elapsedRealtime() - downloadStartTime
        val tabPosition = result.tabPosition
        val pairs = arrayOf(
            Pair("icon_id", iconId),
            Pair("tab_key", tabKey),
            Pair("is_success", BooleanStrings.convert(result.isSuccess)),
            Pair("fail_urls", ListUtils17.joinToString(result.failUrls, ",")),
            Pair("fail_size", java.lang.String.valueOf(result.failUrls.size)),
            Pair("cost_time", java.lang.String.valueOf(downloadEndTime)),
            Pair(
                "is_weak_network",
                pluggableSpi(INetworkStateService::class.java)
                    ?.let { BooleanStrings.convert(it.isWeakNetwork()) }),
            Pair(
                "tab_position",
                if (tabPosition != null) tabPosition.name.toLowerCase(Locale.getDefault()) else ""
            )
        )
        EventTracker43.trackEventAll("icon_download_result", MapUtilsKt.mapOfPairs(*pairs))

        if (result.isSuccess) {
            val iconState = tabDynamicIconInfo.iconState
            if (iconState != null) {
                iconState.downloadFailed = false
            }

            val json = JsonUtils6.toJson(TabDynamicIconInfo.copyWith(tabDynamicIconInfo, null))
            val keva = getKeva()
            val key = buildIconKey(tabDynamicIconInfo)
            keva.storeString(key, json)
        }
    }

    companion object {
        // Keva key of an icon: "<tabKey>_<iconId>"
        fun buildIconKey(tabDynamicIconInfo: TabDynamicIconInfo): String {
            val tabKey = tabDynamicIconInfo.tabKey
            val iconId = tabDynamicIconInfo.iconId
            return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(tabKey).append('_').append(iconId))
        }
    }
}
