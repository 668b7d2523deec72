/*
 * Companion factories turn an AssetsModel into a GiftAssetData request (uri, model id, URL array,
 * md5, flags) for one video format, or return null. Each factory logs and returns null for a null
 * model. Most then return null for ids in MultiplePlayerGiftIds unless that format's
 * LiveGiftMultiplePlayerSetting target is on. Next they take the first videoResourceList entry
 * with the matching videoTypeName and require a non-empty md5 and URL list. Callers chain these
 * with Elvis operators, so a null here means the next format is tried.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting

abstract class ResourceSupportBase : ResourceRequestFactory {
    companion object {
        @JvmStatic
        fun createH264Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createH264Request").apply {
                        append(", assetsModel is null")
                    }.toString()
                )
                return null
            }

            // find returns only the first entry with this type name, so any later duplicate
            // entries are never considered.
            val h264Resource = assetsModel.videoResourceList?.find { it.videoTypeName == "h264" }
            // Example: if the h264 entry has an empty videoMd5 but the model has md5 and a
            // non-empty resourceModel URL list, the gate passes, the block below yields nothing,
            // and the request is built from resourceModel with assetsModel.md5.
            if ((h264Resource != null && !TextUtils.isEmpty(h264Resource.videoMd5) && !h264Resource.videoUrl.urlList.isEmpty())
                    || (!TextUtils.isEmpty(assetsModel.md5) && !assetsModel.resourceModel.urlList.isEmpty())) {
                // Falls back to the model's own resource when the h264 video resource is unusable
                assetsModel.videoResourceList?.find { it.videoTypeName == "h264" }?.let {
                    // The takeIf re-checks the gate's first half, so the early return fires only
                    // for a usable h264 entry.
                    it.videoUrl?.urlList?.toTypedArray()?.takeIf { urlList -> urlList.isNotEmpty() && !TextUtils.isEmpty(it.videoMd5) }
                        ?.let { urlList -> return GiftAssetData(it.videoUrl.uri, assetsModel.id, urlList, it.videoMd5, flags) }
                }
                // Reached only when the gate's second half held, so resourceModel's URL list is
                // non-empty here.
                return assetsModel.resourceModel?.urlList?.toTypedArray()?.let {
                    GiftAssetData(assetsModel.resourceModel.uri, assetsModel.id, it, assetsModel.md5, flags)
                }
            }
            return null
        }

        @JvmStatic
        fun createByteVc1Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createByteVC1Request").apply {
                        append(", assetsModel is null")
                    }.toString()
                )
                return null
            }

            // For ids in MultiplePlayerGiftIds, bytevc1 is offered only when the bytevc1 target
            // setting is enabled.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVFBytevc1()) return null
            val byteVC1r = assetsModel.videoResourceList?.find { it.videoTypeName == "bytevc1" }
            // When the bytevc1 video entry is unusable, the model-level fallback must have both
            // bytevc1Md5 and a non-empty resourceByteVC1Model URL list; otherwise there is no
            // source at all.
            if ((byteVC1r == null || TextUtils.isEmpty(byteVC1r.videoMd5) || byteVC1r.videoUrl.urlList.isEmpty())) {
                if (TextUtils.isEmpty(assetsModel.bytevc1Md5)) return null
                val resourceByteVC1 = assetsModel.resourceByteVC1Model ?: return null
                if (resourceByteVC1.urlList == null || resourceByteVC1.urlList.isEmpty()) return null
            }
            // The model-level resource wins over the video entry, but only if its uri is also
            // non-empty. Example: with both sources present and an empty uri, control falls
            // through to the video entry below.
            assetsModel.resourceByteVC1Model?.run {
                val resourceUrl = urlList?.toTypedArray()
                if (!resourceUrl.isNullOrEmpty() && !uri.isNullOrEmpty() && !assetsModel.bytevc1Md5.isNullOrEmpty())
                    return GiftAssetData(
                        assetsModel.resourceByteVC1Model?.uri,
                        assetsModel.id, resourceUrl, assetsModel.bytevc1Md5, flags
                    )
            }
            // Yields null when the bytevc1 entry is absent or has an empty md5 or URL list.
            return assetsModel.videoResourceList?.find { it.videoTypeName == "bytevc1" }?.let {
                it.videoUrl?.urlList?.toTypedArray()?.takeIf { urlList ->
                    urlList.isNotEmpty() && !TextUtils.isEmpty(it.videoMd5)
                }?.let { byteVC1Url ->
                    GiftAssetData(
                        it.videoUrl.uri,
                        assetsModel.id,
                        byteVC1Url,
                        it.videoMd5, flags
                    )
                }
            }
        }

        @JvmStatic
        fun createByteVc1OptRequest(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createByteVC1OptRequest").apply {
                        append(", assetsModel is null")
                    }.toString()
                )
                return null
            }
            // The same gate-then-lookup pattern as the other single-format factories. The second
            // find inside let returns the entry already validated by takeIf.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVFBytevc1Opt()) return null
            return assetsModel.videoResourceList?.find { it.videoTypeName == "bytevc1opt" }
                ?.takeIf { !TextUtils.isEmpty(it.videoMd5) && !it.videoUrl.urlList.isEmpty() }
                ?.let {
                    assetsModel.videoResourceList?.find { it.videoTypeName == "bytevc1opt" }?.let {
                        it.videoUrl?.urlList?.toTypedArray()?.let { byteVC1OptUrl ->
                            GiftAssetData(
                                it.videoUrl.uri,
                                assetsModel.id,
                                byteVC1OptUrl,
                                it.videoMd5, flags
                            )
                        }
                    }
                }
        }

        @JvmStatic
        fun createDistributionStrategyRequest(assetsModel: AssetsModel?, flags: Int, resourceType: Int?): GiftAssetData? {
            // A null or zero type means no strategy was asked for. This returns silently before
            // the null-model check, so nothing is logged or reported in that case.
            if (resourceType == null || resourceType == 0) return null

            if (assetsModel == null) {
                Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createDistributionStrategyRequest").apply {
                        append(", assetsModel is null")
                    }.toString()
                )
                return null
            }

            // The first strategy whose resourceType matches and whose assetBase is non-null wins.
            // A match with a null assetBase is skipped, and the loop continues. A null url passes
            // null uri and URLs into the request.
            for (distributionStrategy in assetsModel.distributionStrategy) {
                if (resourceType == distributionStrategy.resourceType) {
                    distributionStrategy.assetBase?.run {
                        return GiftAssetData(url?.uri, assetsModel.id, url?.urls?.toTypedArray(), md5, flags)
                    }
                }
            }

            // Reached only when no strategy matched. Both createRequest and isDownloaded call this
            // factory, so each probe for a missing type logs and reports again.
            Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createDistributionStrategyRequest").apply {
                        append(", asset_download_fail_resource_not_found, effect_id:")
                        append(assetsModel.id)
                        append(" distributionResourceType:")
                        append(resourceType)
                    }.toString()
                )
                // The linked map keeps insertion order for the report. Example: id 42 with type 3
                // gives effect_id "42" then resource_type "3".
                linkedMapOf<String, String>().let {mapOf ->
                    mapOf["effect_id"] = assetsModel.id.toString()
                    mapOf["resource_type"] = resourceType.toString()
                    ErrorReporter.report("asset_download_fail_resource_not_found", mapOf, null, false)
                }
            return null
        }

        @JvmStatic
        fun createDegradation264Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                        "DefaultResourceSupport",
                        StringBuilder("createDegradation264Request").apply {
                            append(", assetsModel is null")
                        }.toString()
                )
                return null
            }
            // The 480p variant is gated for multi-player ids by its own 480p target setting.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVF480p()) return null
            // Returns null when no 480p entry exists or when its md5 or URL list is empty.
            return assetsModel.videoResourceList?.find { it.videoTypeName == "480p" }
                ?.takeIf { !TextUtils.isEmpty(it.videoMd5) && !it.videoUrl.urlList.isEmpty() }
                ?.let {
                    assetsModel.videoResourceList?.find { it.videoTypeName == "480p" }?.let {
                        it.videoUrl?.urlList?.toTypedArray()?.let { byteVC1OptUrl ->
                            GiftAssetData(
                                    it.videoUrl.uri,
                                    assetsModel.id,
                                    byteVC1OptUrl,
                                    it.videoMd5, flags
                            )
                        }
                    }
                }
        }

        @JvmStatic
        fun createTrantorBvc1Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                    "DefaultResourceSupport",
                    StringBuilder("createTrantorBVC1Request").apply {
                        append(", assetsModel is null")
                    }.toString()
                )
                return null
            }

            // trantor_bvc1 entries are gated by the Trantor target setting for multi-player ids.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVFTrantor()) return null
            // The validated entry's videoUrl.uri and videoMd5 become the request's uri and md5.
            return assetsModel.videoResourceList?.find { it.videoTypeName == "trantor_bvc1" }
                ?.takeIf { !TextUtils.isEmpty(it.videoMd5) && !it.videoUrl.urlList.isEmpty() }
                ?.let {
                    assetsModel.videoResourceList?.find { it.videoTypeName == "trantor_bvc1" }?.let {
                        it.videoUrl?.urlList?.toTypedArray()?.let { byteVC1OptUrl ->
                            GiftAssetData(
                                it.videoUrl.uri,
                                assetsModel.id,
                                byteVC1OptUrl,
                                it.videoMd5, flags
                            )
                        }
                    }
                }
        }

        @JvmStatic
        fun createCropBvc1Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                        "DefaultResourceSupport",
                        StringBuilder("createCropBVC1Request").apply {
                            append(", assetsModel is null")
                        }.toString()
                )
                return null
            }

            // crop_bvc1 is the second choice in CropBvc1ResourceSupport. For multi-player ids it
            // is skipped unless the crop target setting is on, and the chain then moves to
            // bytevc1opt.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVFCropBvc1()) return null
            // Requires both a non-empty videoMd5 and a non-empty URL list; if either is missing,
            // callers fall through to the next format.
            return assetsModel.videoResourceList?.find { it.videoTypeName == "crop_bvc1" }
                    ?.takeIf { !TextUtils.isEmpty(it.videoMd5) && !it.videoUrl.urlList.isEmpty() }
                    ?.let {
                        assetsModel.videoResourceList?.find { it.videoTypeName == "crop_bvc1" }?.let {
                            it.videoUrl?.urlList?.toTypedArray()?.let { byteVC1OptUrl ->
                                GiftAssetData(
                                        it.videoUrl.uri,
                                        assetsModel.id,
                                        byteVC1OptUrl,
                                        it.videoMd5, flags
                                )
                            }
                        }
                    }
        }

        @JvmStatic
        fun createTrantorCropBvc1Request(flags: Int, assetsModel: AssetsModel?): GiftAssetData? {
            if (assetsModel == null) {
                Logger.warn(
                        "DefaultResourceSupport",
                        StringBuilder("createTrantorCropBVC1Request").apply {
                            append(", assetsModel is null")
                        }.toString()
                )
                return null
            }

            // trantor_crop_bvc1 is gated by the Trantor crop target setting for multi-player ids.
            if (MultiplePlayerGiftIds.contains(assetsModel.id) && !LiveGiftMultiplePlayerSetting.isTargetVFTrantorCrop()) return null
            // Like the other single-format factories, only the first entry with this type name is
            // checked, and nothing else is substituted when it is unusable.
            return assetsModel.videoResourceList?.find { it.videoTypeName == "trantor_crop_bvc1" }
                    ?.takeIf { !TextUtils.isEmpty(it.videoMd5) && !it.videoUrl.urlList.isEmpty() }
                    ?.let {
                        assetsModel.videoResourceList?.find { it.videoTypeName == "trantor_crop_bvc1" }?.let {
                            it.videoUrl?.urlList?.toTypedArray()?.let { byteVC1OptUrl ->
                                GiftAssetData(
                                        it.videoUrl.uri,
                                        assetsModel.id,
                                        byteVC1OptUrl,
                                        it.videoMd5, flags
                                )
                            }
                        }
                    }
        }
    }
}
