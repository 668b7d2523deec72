/*
 * Assembles the entries shown on the login or signup page. buildLoginItems picks a source list of
 * ItemRef platforms and filters it by LoginConfigHolder and the deprecation experiment. On login
 * it may put the previously used platform in front. It then maps each ItemRef to a LoginItem with
 * its icons, title, tracking source and click listener, and may insert a CoinLoginItem at index 0.
 * The nested LoginPlatformFilter supplies the two fallback sources: a server setting behind an AB
 * value, and a fixed per-region table. sendEvent stands apart and only forwards a key to the
 * handler.
 */
package app.ui

import listeners.LoginClickListener

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ICoinService
import com.ss.android.ugc.aweme.IPrevLoginPlatformService
import com.ss.android.ugc.aweme.account.experiment.ThirdPartyDeprecationExperiment5
import com.ss.android.ugc.aweme.account.loginplatform.ThirdPartyLoginResponse
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

import java.util.ArrayList
import java.util.Locale
import java.util.Objects

/**
 * Builds the ordered list of login platform items for the login/signup page.
 *
 * Platforms come from IAccountLoginMethodsService when it is enabled, else from the
 * server's user_login_window config (when turned on and non-empty), else from region defaults.
 * On the login page the previous login platform is put first.
 */
object LoginPlatformProvider {

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    @JvmStatic
    fun buildLoginItems(isSignup: Boolean, loginType: LoginTypeHandler): List<Any> {
        // The lookup result is nullable, and a null or disabled service sends control to the
        // fallback branch. The same rule decides the coin branch further down.
        val items = pluggableSpi(IAccountLoginMethodsService::class.java)
        // Use the platforms of IAccountLoginMethodsService when it is enabled
        val serviceMethods: List<ItemRef> = if (items != null && items.isEnabled()) {
            // This list is taken as it comes. The Instagram and Twitter removals below apply only
            // to the fallback branch, while the enabled and deprecation checks further down apply
            // to both.
            items.getLoginPlatforms(isSignup)
        } else {
            // Fallback: user_login_window config, then region defaults
            val configPlatforms = LoginPlatformFilter.getPlatformsFromNetworkSettings(isSignup)
            var platforms: List<ItemRef>
            if (configPlatforms == null) {
                platforms = LoginPlatformFilter.getPlatformsByRegion()
                Objects.toString(platforms)
            } else {
                // The config array becomes a List so the removePlatform steps below can work on it
                // in the same way as on the region list.
                platforms = ArrayUtils.toList(configPlatforms)
                Objects.toString(platforms)
            }
            val accountService = ServiceManager.get().getService(IAccountService::class.java)
            // This check uses the account's store region, while the default table is keyed by
            // RegionHelper.getRegion(), so the two can differ. For example, a JP login keeps
            // INSTAGRAM, but a JP signup, or any login whose store region is US, has it removed.
            if ("US" == accountService.storeRegionUpperCase || isSignup) {
                platforms = LoginPlatformUtils.removePlatform(platforms, ItemRef.INSTAGRAM)
            }
            // Twitter is removed only for signup and only in this fallback branch, after the
            // Instagram step.
            if (isSignup) {
                platforms = LoginPlatformUtils.removePlatform(platforms, ItemRef.TWITTER)
            }
            Objects.toString(platforms)
            platforms
        }

        val allItems = serviceMethods

        val filtered = ArrayList<ItemRef>()
        val enabledPlatforms = allItems

        // Source order is kept. An item passes only if LoginConfigHolder reports it enabled and
        // the deprecation experiment has no removal action for it, looked up by its passport name.
        for (item in enabledPlatforms) {
            if (LoginConfigHolder.isPlatformEnabled(item)) {
                // Signup and login are checked against separate guidance actions, so a platform
                // can be taken out of signup while still being offered on login.
                val removedByDeprecation = if (isSignup)
                    ThirdPartyDeprecationExperiment5.hasGuidanceAction(
                        ThirdPartyDeprecationExperiment5.GuidanceActions.REMOVED_FROM_SIGNUP,
                        item.getPassportName()
                    )
                else
                    ThirdPartyDeprecationExperiment5.hasGuidanceAction(
                        ThirdPartyDeprecationExperiment5.GuidanceActions.REMOVED_FROM_LOGIN,
                        item.getPassportName()
                    )

                if (!removedByDeprecation) {
                    filtered.add(item)
                }
            }
        }

        // Add previous-login platform at front (login only, never shown in signup)
        val resolved: List<ItemRef> = if (!isSignup) {
            // The previous platform is stored as a passport-name key. It is matched against every
            // ItemRef's getPassportName, so a key that no enum value matches gives null and leaves
            // the list unchanged.
            val loginService = ServiceManager.get().getService(IPrevLoginPlatformService::class.java)
            val prevKey = loginService.getPlatform().getValue()
            val prevState = loginService.getPlatformState()
            // Map passport-name key back to ItemRef
            val prevItem = ItemRef.values().firstOrNull { it.getPassportName() == prevKey }
            // When the state is NONE, nothing is prepended, whatever key is stored.
            if (prevState == PrevLoginStatus.NONE) {
                filtered
            } else {
                // The previous platform is prepended only if it is known, is not INSTAGRAM and is
                // not already in filtered. For example, with filtered [GOOGLE, LINE], a previous
                // FACEBOOK gives [FACEBOOK, GOOGLE, LINE]. A previous LINE leaves [GOOGLE, LINE]
                // in place and does not move it forward.
                if (prevItem != null && prevItem != ItemRef.INSTAGRAM && !filtered.contains(prevItem)) {
                    ListUtils17.prependItem(prevItem, filtered)
                } else {
                    filtered
                }
            }
        } else {
            filtered
        }

        // Build UI list
        val entries = ArrayList<Any>()
        val platforms = resolved
        // Each ItemRef maps to exactly one LoginItem with its own click code for
        // LoginClickListener and its own tracking source name. A value with no branch reaches the
        // else and throws IllegalStateException, so a platform added to any source list also needs
        // a branch here.
        for (ref in platforms) {
            val entry = when (ref) {
                ItemRef.FACEBOOK -> {
                    val tracking = LoginEventTracker.createdSource("facebook")
                    val action = LoginClickListener(loginType, 4)
                    LoginItem(
                        iconRes = R.raw.icon_color_facebook_circle,
                        smallIconRes = R.raw.icon_color_facebook_circle,
                        titleRes = R.string.fao,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                ItemRef.TWITTER -> {
                    val tracking = LoginEventTracker.createdSource("twitter")
                    val action = LoginClickListener(loginType, 5)
                    // TWITTER is the one entry with iconSize 32; all the others use 40. FACEBOOK
                    // and GOOGLE reuse one resource for both icon fields, while the rest pass a
                    // separate circle resource as smallIconRes.
                    LoginItem(
                        iconRes = R.raw.icon_color_twitter,
                        smallIconRes = R.raw.icon_color_twitter_circle,
                        titleRes = R.string.fau,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 32,
                    )
                }
                ItemRef.GOOGLE -> {
                    val tracking = LoginEventTracker.createdSource("google")
                    val action = LoginClickListener(loginType, 6)
                    LoginItem(
                        iconRes = R.raw.icon_color_google,
                        smallIconRes = R.raw.icon_color_google,
                        titleRes = R.string.fap,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                ItemRef.LINE -> {
                    val tracking = LoginEventTracker.createdSource("line")
                    val action = LoginClickListener(loginType, 7)
                    LoginItem(
                        iconRes = R.raw.icon_color_line,
                        smallIconRes = R.raw.icon_color_line_circle,
                        titleRes = R.string.fas,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                ItemRef.KAKAOTALK -> {
                    val tracking = LoginEventTracker.createdSource("kakaotalk")
                    val action = LoginClickListener(loginType, 8)
                    LoginItem(
                        iconRes = R.raw.icon_color_kakaotalk,
                        smallIconRes = R.raw.icon_color_kakaotalk_circle,
                        titleRes = R.string.far,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                ItemRef.INSTAGRAM -> {
                    val tracking = LoginEventTracker.createdSource("instagram")
                    val action = LoginClickListener(loginType, 9)
                    LoginItem(
                        iconRes = R.raw.icon_color_instagram,
                        smallIconRes = R.raw.icon_color_instagram_circle,
                        titleRes = R.string.faq,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                ItemRef.VK -> {
                    val tracking = LoginEventTracker.createdSource("vk")
                    val action = LoginClickListener(loginType, 10)
                    LoginItem(
                        iconRes = R.raw.icon_color_vk,
                        smallIconRes = R.raw.icon_color_vk_circle,
                        titleRes = R.string.fav,
                        showDivider = false,
                        tracking = tracking,
                        onClick = action,
                        iconSize = 40,
                    )
                }
                else -> throw IllegalStateException("Unknown login type: $ref")
            }
            // Entries keep the order of resolved, so a prepended previous platform stays first
            // until the coin item is inserted below.
            entries.add(entry)
        }

        // Prepend the TikTok coin login item when it is enabled
        val loginMethodsService = pluggableSpi(IAccountLoginMethodsService::class.java)
        val coinExpTrigger = FeatureGateUpsilon.isEnabled()
        // showAlways takes the value of coinExpTrigger only when the coin experiment is pending,
        // and, with the service enabled, coin login is also enabled; otherwise it is true. The
        // coin item is added only when showAlways is false. So pending with FeatureGateUpsilon off
        // inserts the item, while not pending, or the gate on, skips it.
        val showAlways = if (loginMethodsService != null && loginMethodsService.isEnabled()) {
            if (loginMethodsService.isCoinLoginEnabled() && CoinServiceDelegate.coinExperiment.isCoinPending()) coinExpTrigger else true
        } else {
            if (CoinServiceDelegate.coinExperiment.isCoinPending()) coinExpTrigger else true
        }

        if (!showAlways) {
            // The service and its info are read through safe calls, so a missing service or
            // missing info gives an empty title and subtitle rather than an exception.
            val coinService = ServiceManager.get().getService(ICoinService::class.java)
            val coinInfo = coinService?.getCoinInfo()
            val title = coinInfo?.title ?: ""
            val subtitle = coinInfo?.subtitle ?: ""
            LoginEventTracker.createdSource("tiktok")
            // Click code 11 sits after the platform codes 4 through 10 used above, so each entry
            // kind passes a distinct value to LoginClickListener.
            val action = LoginClickListener(loginType, 11)
            // Index 0 puts the coin item ahead of every platform entry, including a previous
            // platform prepended above.
            ListProtector.add(entries, 0, CoinLoginItem(title, subtitle, action))
        }

        // The list mixes LoginItem and CoinLoginItem, hence the List<Any> type; callers tell the
        // two apart by runtime type.
        return entries
    }

    @JvmStatic
    fun sendEvent(loginType: LoginTypeHandler, key: String) {
        // No state of this object is read or changed here, so it can be called with or without a
        // prior buildLoginItems call.
        loginType.handleEvent(
            PageParams7(key)
        )
    }

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    private object LoginPlatformFilter {

        /**
         * Returns the server-configured platforms for the page kind, or null to tell the caller to
         * fall back to the region table. Null comes back when the login_platforms_from_server
         * value is anything but 1, or when the setting yields no platforms.
         */
        fun getPlatformsFromNetworkSettings(isSignup: Boolean): Array<ItemRef>? {
            if (AbTestStore.getInstance().getIntValue(31744, 1, "login_platforms_from_server", true) != 1) {
                return null
            } else {
                // Any Throwable while reading user_login_window, or a null result, is replaced by
                // a fresh ThirdPartyLoginResponse. A bad setting therefore goes on to getPlatforms
                // instead of propagating an exception out of buildLoginItems.
                val response = try {
                    SettingsManager.LIZLLL().LJII("user_login_window", ThirdPartyLoginResponse::class.java)
                        ?: ThirdPartyLoginResponse()
                } catch (ignored: Throwable) {
                    ThirdPartyLoginResponse()
                }
                val configPlatforms = response.getPlatforms(isSignup)
                return if (configPlatforms != null && configPlatforms.isNotEmpty()) {
                    // The array is typed nullable because each fromName result is stored as it is.
                    // ArrayUtils then converts it into the returned Array<ItemRef>, keeping the
                    // server order.
                    val platforms = arrayOfNulls<ItemRef>(configPlatforms.size)
                    for (i in configPlatforms.indices) {
                        val ref = ItemRef.Companion
                        val gid = ListProtector.get(configPlatforms, i)
                        platforms[i] = ref.fromName(gid)
                    }
                    ArrayUtils.toArrayList(platforms).toTypedArray<ItemRef>()
                } else null
            }
        }

        /**
         * The region code is uppercased with Locale.ENGLISH so the match does not follow the
         * device locale's case rules. A null or empty region, and any code not listed, gets
         * FACEBOOK then GOOGLE. Order sets the display order, for example KR starts with KAKAOTALK
         * and JP with LINE. No row contains TWITTER or VK, so those appear only through the
         * service or the server setting.
         */
        fun getPlatformsByRegion(): List<ItemRef> {
            val region = RegionHelper.getRegion()
            return when {
                region.isNullOrEmpty() ->
                    CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE)
                else -> when (region.uppercase(Locale.ENGLISH)) {
                    "AM" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "BD" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM)
                    "BY" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "EE" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "ES" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "HK" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "ID" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "IN" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM)
                    "JP" -> CollectionUtils.listOf(ItemRef.LINE, ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM, ItemRef.KAKAOTALK)
                    "KH" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "KR" -> CollectionUtils.listOf(ItemRef.KAKAOTALK, ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM, ItemRef.LINE)
                    "KZ" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "LA" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "LK" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM)
                    "MD" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "MO" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "MY" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "PH" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "PK" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM)
                    "RU" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "SG" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.LINE, ItemRef.KAKAOTALK)
                    "TH" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.LINE, ItemRef.INSTAGRAM, ItemRef.KAKAOTALK)
                    "TW" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.LINE, ItemRef.INSTAGRAM, ItemRef.KAKAOTALK)
                    "UA" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "US" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM)
                    "UZ" -> CollectionUtils.listOf(ItemRef.GOOGLE, ItemRef.FACEBOOK, ItemRef.INSTAGRAM)
                    "VN" -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE, ItemRef.INSTAGRAM, ItemRef.KAKAOTALK)
                    else -> CollectionUtils.listOf(ItemRef.FACEBOOK, ItemRef.GOOGLE)
                }
            }
        }
    }
}
