/*
 * Seeds a product detail page's view model with data that is available before the full load. The
 * sources are a preview pack from a plug-in service, preview info restored from a one-shot
 * settings entry, or a pack looked up by a string key. prefetchEnter makes the entry decision:
 * without a cache key it builds preview info from pre-params, and with one it restores it through
 * restoreFromCache; either way it then asks the view model's delivery coordinator to prefetch the
 * pack. prefetchProductPack applies a found pack to the view model and sets hasPrefetched. The
 * companion opens a pop-up route, rate-limited by a stored last-open time in seconds.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.PdpFirstScreenOptConfig
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IPdpPreviewService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PdpPrefetcher(val viewModel: PdpViewModel) {

    var disposable: PdpDisposable? = null
    var pendingRestore = false
    var isPrefetching = false
    var lastPrefetchTime: Long = -1L

    /**
     * Returns false when the service is absent or gives back something other than a
     * ProductPackStruct. Otherwise it returns true, including when the view model already has
     * data, in which case nothing is changed. Unless the head-pic option is on, the first url of
     * the pack's first image is replaced by headImg before the pack is applied.
     */
    fun prefetchProductPack(headImg: String?, productId: String?): Boolean {
        val service = pluggableSpi(IPdpPreviewService::class.java)
        val package_ = service?.getPreviewPack(productId)
        if (package_ != null && package_ is ProductPackStruct) {
            var images = package_.baseInfo?.images
            var newImages = ArrayList<Image>()
            // This check comes after the pack lookup but before any change, so a ready view model
            // is left untouched while the caller still sees success.
            if (viewModel.isDataReady) {
                return true
            }
            if (!PdpHeadPicOpt.isHeadPicOptEnabled()) {
                // Replace the first url of the first image with the head image
                images?.forEachIndexed { index, img ->
                    if (index == 0) {
                        // For urls [a, b, c] and headImg h this builds [h, b, c]. A null headImg
                        // becomes an empty string, and an image with null urls ends up with an
                        // empty list.
                        var mutableList = ArrayList<String>()
                        img.urls?.forEachIndexed { index2, url ->
                            if (index2 == 0) {
                                mutableList.add(headImg.orEmpty())
                            } else {
                                mutableList.add(url)
                            }
                        }
                        img.urls = mutableList
                        newImages.add(img)
                    } else {
                        newImages.add(img)
                    }
                }
                package_.baseInfo?.images = newImages
            }
            // Only NOCACHE is upgraded here, so any other cache source already set is kept.
            if (viewModel.cacheSource == CacheSource.NOCACHE) {
                viewModel.cacheSource = CacheSource.PREFETCH_PART
            }
            PdpMonitor.getCurrent()?.recordDuration(null, "prefetch_get")
            viewModel.updateProductInfo(
                package_,
                null,
                false,
                true,
                isEnter = true,
                directSetState = (PdpFirstScreenOptSettings.firstScreenOptConfig.value as PdpFirstScreenOptConfig).directSetState
            )
            // PrefetchPackTask is launched in the background only when the prefetch setting is
            // off.
            if (!PdpPrefetchSettings.isEnabled()) {
                CoroutineLauncher.launchInViewModel(
                    viewModel,
                    DefaultDispatcher.INSTANCE,
                    PrefetchPackTask(this, package_, null)
                )
            }
            viewModel.hasPrefetched = true
            return true
        }
        return false
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun restoreFromCache(context: Context, param: IPdpStarter.PdpEnterParam): Boolean {
        var info: PdpPreviewInfo? = null
        if (!StringHelper.isNonEmpty(param.pdpCacheKey)) {
            return false
        }
        val struct = AppSettingsProvider.getInstance(context)
        val string = struct.getString(param.pdpCacheKey!!)
        if (string == null) {
            return false
        }
        val struct2 = AppSettingsProvider.getInstance(context)
        struct2.remove(param.pdpCacheKey!!)
        var jsonStr = string.toString()
        try {
            var gson = GsonUtils.getGson()
            var config = ProtectorSettings.getProtectorConfig()
            // Both branches build the reflected type for PdpPreviewInfo; the config flag picks
            // typeOf over an anonymous TypeToken subclass.
            val type = if (config != null && config.kotlinTypeOfEnable) {
                typeOf<PdpPreviewInfo>().javaType
            } else {
                object :
                    TypeToken<PdpPreviewInfo>() {}.type
            }
            // The safe cast also leaves info null when the parser returns an object of another
            // type.
            info = GsonProtectorUtils.fromJson(gson, jsonStr, type) as? PdpPreviewInfo
        } catch (e: s) {
            // Malformed cached json leaves the preview info empty
        }
        viewModel.setPreviewInfo(info)
        return true
    }

    /**
     * Without a cache key, a missing or blank cover or a blank title falls back to a pack prefetch
     * for the view model's own product id and returns true. Otherwise the cover is shown and
     * preview info is built with price, a zero and false. True is returned only when the pack
     * prefetch succeeds, and the background drawable is loaded only in that case.
     */
    fun prefetchEnter(param: IPdpStarter.PdpEnterParam, context: Context, onShowCover: (String) -> Unit): Boolean {
        val preParams = param.pdpPreParam
        if (!StringHelper.isNonEmpty(param.pdpCacheKey)) {
            val id = preParams.get("id")
            val title = preParams.get("title") ?: ""
            val price = preParams.get("price") ?: ""
            val cover = preParams.get("cover")

            if (cover == null || cover.isBlank() || title.isBlank()) {
                viewModel.deliveryCoordinator.prefetchProductPack(null, viewModel.productId)
                return true
            } else {
                onShowCover.invoke(cover)
                val info = PdpPreviewInfo(title, price, cover, id, 0, false)
                viewModel.setPreviewInfo(info)
                if (viewModel.deliveryCoordinator.prefetchProductPack(cover, id ?: "")) {
                    viewModel.loadBackgroundDrawable(context, cover)
                    return true
                }
			}
            return false
        } else {
            // restoreFromCache runs first, so the settings flag is read only when restoring fails.
            // On this path the stored cover, or an empty string, is shown and the pack prefetch is
            // tried with the preview id. False comes back only when that prefetch fails and the
            // preview id equals the requested product id; every other outcome, including neither
            // condition holding, returns true.
            if (restoreFromCache(context, param) || PdpPrefetchSettings.config().other) {
                val preData = viewModel.previewInfo
                val cover = preData?.cover ?: ""
                onShowCover.invoke(cover)
                if (viewModel.deliveryCoordinator.prefetchProductPack(cover, viewModel.previewInfo?.id ?: "")) {
                    return true
                }
                if (viewModel.previewInfo != null) {
                     if (param.productId == viewModel.previewInfo?.id) {
                         return false
                     }
                }
            }
            return true
        }
    }

    /**
     * A blank key, or a pack not found in ProductPackCacheHelper, ends the call with no change.
     * Otherwise isCartEmpty is set to true and the pack is applied at once with forced parse
     * completion. Only after that is RestorePackTask queued on the main dispatcher with extra and
     * context.
     */
    fun prefetchFromPack(context: Context, pack: String, extra: String?) {
        if (pack.isBlank()) return

        val struct = ProductPackCacheHelper.getPack(pack) ?: return
        viewModel.isCartEmpty = true
        val directSetState = (PdpFirstScreenOptSettings.firstScreenOptConfig.value as PdpFirstScreenOptConfig).directSetState
        viewModel.updateProductInfo(
            package_ = struct,
            productPreviewInfo = null,
            showCover = false,
            coverNonFull = true,
            directSetState = directSetState,
            forcePrefetchParseComplete = true
        )
        // Async launch
        CoroutineLauncher.launchInViewModel(
            viewModel,
            AppDispatchers.main,
            RestorePackTask(this, extra, context, struct, null)
        )
    }

    companion object {
        @JvmStatic
        fun openPopUpRoute(context: Context, up: PopUp, param: Map<String, Any>) {
            val schema = up.schema
            if (schema == null) return
            val url = UriProtector.parse(schema).buildUpon()
            url.appendQueryParameter("anchor_id", param.get("author_id")?.toString())
            url.appendQueryParameter("group_id", param.get("source_content_id")?.toString())
            url.appendQueryParameter("enter_from", param.get("entrance_form")?.toString())
            url.appendQueryParameter("anchor_show_type", param.get("anchor_show_type")?.toString())
            url.appendQueryParameter("product_source", param.get("product_source")?.toString())
            url.appendQueryParameter("source_from", param.get("source_from")?.toString())
            url.appendQueryParameter("source", param.get("source")?.toString())
            url.appendQueryParameter("product_id", param.get("product_id")?.toString())
            url.appendQueryParameter("is_self", param.get("is_self")?.toString())
            url.appendQueryParameter("is_single_anchor", param.get("is_single_anchor")?.toString())
            url.appendQueryParameter("is_ad", param.get("is_ad")?.toString())
            url.appendQueryParameter("ad_id", param.get("ad_id")?.toString())

            var finalUrl = url.toString()
            
            // fcSecond is a cooldown in seconds, and a missing value counts as 0. Example: with a
            // stored time of 1000 and fcSecond 600, the route opens only once the current epoch
            // second is at least 1600, and 1600 or later then becomes the new time.
            val fcSeconds = up.fcSecond ?: 0L
            var lastPopupTime: Any? = AppSettingsProvider.getInstance(context).getString("ug_last_popup_time")
            
            // With no stored time, the route opens at once and the current epoch second becomes
            // the time to store.
            if (lastPopupTime == null) {
                 SmartRouter.buildRoute(context, finalUrl).open()
                 lastPopupTime = System.currentTimeMillis() / 1000L
            } else {
                val lastTime = CastLongProtector.parseLong(lastPopupTime.toString())
                if (lastTime + fcSeconds <= System.currentTimeMillis() / 1000L) {
                    SmartRouter.buildRoute(context, finalUrl).open()
                    lastPopupTime = System.currentTimeMillis() / 1000L
                }
            }
            // This runs on every call that passes the schema check, whether or not the route
            // opened; when the cooldown blocked it, the previously read value is written.
            AppSettingsProvider.getInstance(context).putString(
                lastPopupTime.toString(),
                "ug_last_popup_time"
            )
        }
    }
}
