/*
 * Answers a feature-producer framework's requests for named features about the app, device,
 * locale, account and install identity, with one value per feature name. getFeatureInternal sets
 * the return code to 200 and then switches on the name. Each branch reads its value from an
 * app-context holder, a pluggable service looked up by interface, the AppLog SDK, Build constants,
 * display metrics or the default time zone. Names with no branch fall through to null. The
 * producer name is kept in a companion field shared by every instance, so setProducerName on any
 * instance changes what all of them report.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.contentlanguage.api.IContentLanguageService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.setting.services.ISettingService
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class CommonParamsProducer : FeatureProducer() {
    override fun getProducerName(): String {
        // Reads the shared companion field, not per-instance state.
        return currentProducerName
    }

    override fun setProducerName(name: String) {
        currentProducerName = name
    }


    override fun getFeatureInternal(name: String, input: JSONObject?, msg: String?, code: ReturnCode?): Any? {
        // Set before dispatch, so every request reports 200, including unmatched names that return
        // null; a null code object is skipped by the safe call.
        code?.code = 200

        when (name) {
            /*
             * 应用包名
             */
            "f_global_package" -> return AppContextHolder20.context().packageName

            "f_global_fake_region" -> {
                // Only builds of this one flavor report a fake region, and it is the carrier
                // region; all other flavors get null.
                return if (AppContextHolder20.flavor == "lark_inhouse") {
                    CommentDiff3.getCarrierRegion()
                } else {
                    null
                }
            }

            "f_global_host_api" -> return pluggableSpi(ISettingService::class.java)?.abi ?: ""
            "f_global_language" -> return pluggableSpi(ISettingService::class.java)?.sysLanguage
            "f_global_app_language" -> return pluggableSpi(ISettingService::class.java)?.appLanguage
            "f_global_content_language" -> {
                return pluggableSpi(IContentLanguageService::class.java)?.contentLanguage ?: ""
            }

            "f_global_account_region" -> {
                // Yields an empty string when the account service or its user service is null;
                // curUser itself is used without a null check.
                return pluggableSpi(IAccountService::class.java)?.accountUserService()
                    ?.let { it.curUser.accountRegion } ?: ""
            }

            "f_global_app_version" -> return AppContextHolder20.versionName()
            "f_global_update_version_code" -> return AppContextHolder20.updateVersionCode()
            "f_global_carrier_region" -> return CommentDiff3.getCarrierRegion()
            "f_global_carrier_region_v2" -> {
                return pluggableSpi(ISettingService::class.java)?.carrierRegionV2 ?: ""
            }

            "f_global_op_region" -> return CommentDiff3.getOpRegion()
            "f_global_sys_region" -> return CommentDiff3.getSysRegion()
            "f_global_mcc_mnc" -> return AppVersionCode.getMccMnc()
            "f_global_app_name" -> return AppContextHolder20.appName
            "f_global_display_name" -> {
                val context = AppContextHolder20.context()
                val packageManager = context.packageManager

                val packageName = context.packageName
                val packageInfo = ViewUtils5.getPackageInfo(packageManager, packageName, 0)
                val applicationInfo = packageInfo.applicationInfo
                // A labelRes of 0 means the label is not a string resource, so an empty string is
                // returned instead of a label.
                return if (applicationInfo != null && applicationInfo.labelRes > 0) {
                    context.getString(applicationInfo.labelRes)
                } else ""
            }

            "f_global_aid" -> return AppContextHolder20.aid
            "f_global_ac2" -> return Ac2Resolver.resolve(AppContextHolder20.context())
            "f_global_dpi" -> return ViewVisibility4.dpi(AppContextHolder20.context())
            "f_global_store_region" -> {
                return pluggableSpi(IAccountService::class.java)?.getStoreRegionUpperCase()
            }

            "f_global_device_manufacturer" -> return Build.MANUFACTURER
            "f_global_region" -> return CommentDiff3.getRegion()
            "f_global_os" -> return "Android"
            "f_global_version_code" -> {
                AppContextHolder20.manifestVersionCode()
                var finalVersionCode = 0
                return try {
                    val versionName = AppContextHolder20.versionName()
                    // Packs the dotted version into base 100, one part per step: "1.2.3" gives
                    // ((0*100+1)*100+2)*100+3 = 10203.
                    val temp = versionName.split("\\.".toRegex())
                    if (temp.isNotEmpty()) {
                        // Drops trailing empty parts, so "1.2." splits to ["1","2",""], keeps
                        // ["1","2"] and yields 102.
                        val index = temp.indexOfLast { it.isNotEmpty() }
                        if (index >= 0) {
                            val list = temp.take(index + 1)
                            val versionCodeList = list.toTypedArray()
                            versionCodeList.forEach {
                                finalVersionCode = finalVersionCode * 100 + CastIntegerProtector.valueOf(it)
                            }
                        }
                    }
                    // If valueOf throws on a part, the catch returns the value built from the
                    // parts before it, e.g. 102 for "1.2.x".
                    finalVersionCode
                } catch (t: Throwable) {
                    // 解析失败时返回已累计的部分结果
                    finalVersionCode
                }
            }

            "f_global_manifest_version_code" -> return AppContextHolder20.manifestVersionCode()
            "f_global_density_dpi" -> return AppContextHolder20.context().resources.displayMetrics.densityDpi
            "f_global_display_density" -> {
                val densityDpi = AppContextHolder20.context().resources.displayMetrics.densityDpi
                // Each threshold is inclusive, so 420 dpi is above XHIGH (320) and at most XXHIGH
                // (480), which gives "xxhdpi"; anything above 480 is "xxxhdpi".
                return when {
                    densityDpi <= DisplayMetrics.DENSITY_LOW -> "ldpi"
                    densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
                    densityDpi <= DisplayMetrics.DENSITY_HIGH -> "hdpi"
                    densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
                    densityDpi <= DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
                    else -> "xxxhdpi"
                }
            }

            "f_global_device_model" -> return Build.MODEL
            "f_global_os_api" -> return Build.VERSION.SDK_INT
            "f_global_release_build" -> return AppContextHolder20.releaseBuild
            "f_global_ts" -> return ClockUtils2.now()
            "f_global_build_number" -> return AppContextHolder20.versionName()
            "f_global_resolution" -> return ViewVisibility4.resolution(AppContextHolder20.context())
            "f_applog_clientudid" -> return AppLog.getClientId()
            "f_applog_cdid" -> return InstallIdProvider.getCdid(AppContextHolder20.context()) ?: ""
            "f_applog_install_id" -> return AppLog.getInstallId()
            "f_applog_device_id" -> return AppLog.getServerDeviceId()
            "f_applog_openudid" -> {
                // getSSIDs fills the map with several ids, but only openudid is read; an empty
                // string is returned when it is absent.
                val map = HashMap<String, Any>()
                AppLog.getSSIDs(map)
                return map["openudid"] ?: ""
            }

            // 本地时区相对 UTC 的标准偏移 (不含夏令时), 单位秒, 本地东八区时会返回 28800
            "f_global_timezone_offset" -> return TimeZone.getDefault().rawOffset / 1000

            // utc时间和本地时间的时差，-12到12整数，单位小时，本地东八区时会返回 8
            "f_global_timezone" -> {
                // Integer division truncates toward zero, so +5:30 (19800000 ms) gives 5 and -3:30
                // gives -3; the clamps below turn +13 and +14 zones into 12.
                var p = TimeZone.getDefault().rawOffset / 3600000

                if (p < -12) {
                    p = -12
                }
                if (p > 12) {
                    p = 12
                }
                return p
            }

            "f_applog_new_user_mode" -> return if (AppLog.isNewUser()) 1 else 0
            "f_global_timezone_name" -> return TimeZone.getDefault().id
            "f_global_timezone_display" -> return TimeZone.getDefault().displayName
            "f_global_is_foldable" -> return if (CommentConfig4.isFoldable(null)) 1 else 0
            "f_global_device_brand" -> return Build.BRAND
            "f_global_is_flip" -> return if (CommentConfig4.isFlip(null)) 1 else 0

            /*
             * CPU 架构
             */
            "f_global_cpu_abi" -> return Build.CPU_ABI
            /*
             * 当前地区
             */
            "f_global_current_region" -> return SharePrefCache.inst().userCurrentRegion.region()
            "f_global_uoo" -> return if (UserUtils.isRestricted()) 0 else {
                // A restricted user always gets 0; otherwise the result is 1 only when the main
                // service exists and reports that ad tracking is limited.
                if (pluggableSpi(IMainService::class.java)?.isLimitAdTrackingEnabled() == true) 1 else 0
            }

            /*
             * Android: 系统版本号
             */
            "f_global_os_version" -> return Build.VERSION.RELEASE
            "f_global_residence" -> return SharePrefCache.inst().userResidence.region()
            /*
             * Rom Version
             */
            "f_global_rom" -> {
                // Builds a prefix plus Build.VERSION.INCREMENTAL; on the EMUI path an
                // "EmotionUI_9" property gives "EMUI-EmotionUI_9-" followed by the incremental
                // string.
                return try {
                    val buildInfo = StringBuilder()
                    when {
                        BusinessZoomUtil.isMiUi() -> buildInfo.append("MIUI-")
                        BusinessZoomUtil.isFlyme() -> buildInfo.append("FLYME-")
                        else -> {
                            // The fallback read below only decides the "EMUI-" prefix; the version
                            // appended later comes from this first read alone.
                            val emuiVersion = SystemPropertyReader.get().getProperty(STR_EMUI_VERSION)
                            var romEmuiVersion = emuiVersion
                            if (TextUtils.isEmpty(romEmuiVersion)) {
                                romEmuiVersion = RomUtil.getProperty(STR_EMUI_VERSION)
                            }
                            val isEmotionUi = !TextUtils.isEmpty(romEmuiVersion) &&
                                        romEmuiVersion!!.lowercase(Locale.getDefault()).startsWith(STR_EMOTIONUI)
                            if (isEmotionUi || RomUtil.isEmotionUi()) {
                                buildInfo.append("EMUI-")
                            }
                            if (!TextUtils.isEmpty(emuiVersion)) {
                                buildInfo.append(emuiVersion).append("-")
                            }
                        }
                    }
                    buildInfo.append(Build.VERSION.INCREMENTAL)
                    // Any Throwable raised while building the string turns the whole result into
                    // an empty string.
                    buildInfo.toString()
                } catch (_: Throwable) {
                    ""
                }
            }

            "f_global_rom_version" -> return RomUtil.romVersion()
            "f_global_pkg_build_env" -> return null
            /*
             * 系统的可用语言列表
             */
            "f_global_keyboard_language_list" -> return listSystemKeyboardLanguages()
            /*
             * 当前输入法语言
             */
            "f_global_keyboard_language" -> return try {
                val service = AppContextHolder20.context()
                val inputMethodManager =
                    ViewUtils5.getSystemServiceOrNull(service, Context.INPUT_METHOD_SERVICE)
                            as? InputMethodManager
                val currentInputMethodSubtype = inputMethodManager?.currentInputMethodSubtype
                // On API 24 and later, a non-empty language tag wins; otherwise, or when the tag
                // is empty, the subtype's locale string is used if it is non-empty.
                currentInputMethodSubtype?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        it.getLanguageTag().takeIf { tag -> tag.isNotEmpty() }
                    } else {
                        null
                    }
                        ?: it.getLocale()
                            .takeIf { locale -> locale.isNotEmpty() }
                }
                    ?: pluggableSpi(ISettingService::class.java)?.appLanguage ?: ""
            } catch (e: Exception) {
                // Any Exception while reading the input method gives the same app-language
                // fallback.
                pluggableSpi(ISettingService::class.java)?.appLanguage ?: ""
            }

            "f_global_is_pad" -> {
                return AppConfigHolder5.getInstance().abConfig.deviceInfo.isPad
            }
            "f_global_locale" -> {
                val localeTag =
                    pluggableSpi(I18nManagerServiceApi::class.java)?.getLocaleTag(AppContextHolder20.context())
                return localeTag ?: ""
            }
            "f_global_app_type" -> return "normal"
            "f_global_effect_channel" -> return null
            "f_global_last_install_time" -> return ColdStartChecker.lastInstallTime() / 1000
        }
        return null
    }

    /**
     * Returns the system locale tags first and then the language of each keyboard-mode subtype of
     * every enabled input method. The linked set drops duplicates and keeps first-seen order, and
     * the result is empty below API 24.
     */
    private fun listSystemKeyboardLanguages(): List<String> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return emptyList()
        return try {
            val tags = linkedSetOf<String>()

            val list: LocaleList = LocaleList.getDefault()
            for (i in 0 until list.size()) {
                val tag = list.get(i).toLanguageTag()
                if (tag.isNotEmpty()) tags.add(tag)
            }

            val imm = AppContextHolder20.context().getSystemService(InputMethodManager::class.java)
            if ((imm != null)) {
                for (ime in imm.getEnabledInputMethodList()) {
                    val subtypes =
                        imm.getEnabledInputMethodSubtypeList(ime, true)
                    for (subtype in subtypes) {
                        if (subtype.getMode() == "keyboard") {
                            val langTag = subtype.getLanguageTag().takeIf { tag -> tag.isNotEmpty() }
                            if (langTag != null) {
                                tags.add(langTag)
                            } else {
                                val loc = subtype.getLocale()
                                tags.add(loc)
                            }
                        }
                    }
                }
            }

            tags.toList()
        } catch (e: NoClassDefFoundError) {
            emptyList()
        }
    }

    companion object {
        /**
         * System property key that is read to detect EMUI and to get its version string.
         */
        private const val STR_EMUI_VERSION = "ro.build.version.emui"
        private const val STR_EMOTIONUI = "emotionui"

        /**
         * Shared instance; it still shares the producer name below with any other instance.
         */
        val instance = CommonParamsProducer()
        var currentProducerName = "f_common_params"
    }
}
