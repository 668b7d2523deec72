/*
 * Maps one value per the integer tag fixed at construction, casting three untyped slots to the
 * types the chosen branch needs. Tags 0 and 1 pass a response or an error to an optional request
 * listener and then resolve it through RavenVm. Tags 2 to 4 report translation events, and tags 3
 * and 4 also build photo-title or sticker translation entries and return whether the translation
 * succeeded. Tag 5 retries once on error before reporting a purchase failure. Tag 6 builds a
 * result item, tag 7 logs and connects a list of nearby items, and any other tag returns null.
 */
package Y

import android.content.Context
import X.AwemeHelper
import X.AwemeStateUtils
import X.AwemeTranslationFactory
import X.CacheRepo
import X.ComponentsResponse2
import X.DefaultResultFallback
import X.EmptyResult10
import X.ErrorType11
import X.ExternalTranslationRepo
import X.IapException
import X.IapResult3
import X.ImLogger
import X.IntHolder
import X.LogChannel
import X.NearbyBleManager
import X.NextSkuRequest
import X.Observable4
import X.ReportCategory
import X.RequestListener6
import X.ResultMapper4
import X.StickerTranslationCacheValue
import X.StickerTranslationRepo
import X.StringBuilderUtils
import X.TranslationListener
import X.TranslationManagerHolder
import X.TranslationPlugin
import X.TranslationPrefetchListener
import X.TranslationResultItem
import X.TranslationStatusCode
import com.bytedance.hybrid.spark.raven.data.RavenVm
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.translation.model.PhotoTitleTranslationResult
import com.ss.android.ugc.aweme.translation.model.StickerTranslationResult
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS424S0200000_30

class TranslationDispatchFunction :
    ResultMapper4 {
    @JvmField
    var tertiary: Any?
    @JvmField
    var secondary: Any?
    @JvmField
    var primary: Any?
    @JvmField
    val tag: Int

    /**
     * For tag 3 this puts the listener in primary and the aweme in tertiary, which matches the
     * casts in branch 3. For any other tag the aweme goes first and the listener last, as branch 4
     * expects.
     */
    constructor(
        aweme: Aweme?,
        rn: TranslationPrefetchListener?,
        qp: TranslationListener?,
        i: Int
    ) {
        tag = i
        // Variant 3 keeps the listener first and the aweme last.
        if (3 - i != 0) {
            primary = aweme
        } else {
            primary = qp
        }
        secondary = rn
        if (3 - i != 0) {
            tertiary = qp
            return
        }
        tertiary = aweme
    }

    /**
     * Stores the slots in the order given, so the caller must place each object where the tag's
     * branch casts it.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, i: Int) {
        tag = i
        primary = o
        secondary = o1
        tertiary = o2
    }

    override fun apply(obj: Any?): Any? {
        when (tag) {
            0 -> {
                // The optional listener sees the raw response before RavenVm resolves it with no
                // error. The wrapper built from tertiary and the vm gets code 3 here and code 4 in
                // the error branch.
                val response = obj as ComponentsResponse2
                val listener = primary as RequestListener6?
                listener?.onResponse(response)
                val impl2 = secondary as RavenVm
                return impl2.resolveResponse(
                    response,
                    null,
                    primary as RequestListener6?,
                    AwS424S0200000_30(tertiary as Function0<*>?, impl2, 3)
                )
            }

            1 -> {
                val th = obj as Throwable
                val impl = primary as RequestListener6?
                impl?.onError(th)
                val impl2 = secondary as RavenVm
                val response = impl2.resolveResponse(
                    null,
                    th,
                    primary as RequestListener6?,
                    AwS424S0200000_30(tertiary as Function0<*>?, impl2, 4)
                )
                // If the vm cannot produce a response from the error, the original throwable is
                // re-emitted. Otherwise the recovered response is emitted as a value.
                return if (response == null) {
                    Observable4.error(th)
                } else {
                    Observable4.fromValue(response)
                }
            }

            2 -> {
                val source = (primary as ExternalTranslationRepo).source
                // This branch uses its own slot layout: repository in primary, Aweme in secondary
                // and listener in tertiary. The aid and detail type are sent only for sources in
                // SUPPORTED_SOURCES, and nulls are sent otherwise.
                val contains = AwemeStateUtils.SUPPORTED_SOURCES.contains(source)
                val listener2 = tertiary as TranslationListener?
                if (listener2 != null) {
                    val extRepo = primary as ExternalTranslationRepo
                    val l5 = extRepo.resolveItemType(null)

                    val aid: String?
                    val detailType: String?
                    if (contains) {
                        aid = AwemeStateUtils.getAid(secondary as Aweme?).toString()
                        detailType = AwemeStateUtils.getDetailType(secondary as Aweme?)
                    } else {
                        aid = null
                        detailType = null
                    }
                    listener2.reportEvent(
                        l5,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        aid,
                        detailType,
                        null,
                        null
                    )
                }
                // Returns false whether or not a listener was present.
                return false
            }

            3 -> {
                val res = obj as PhotoTitleTranslationResult
                val perfMetrics = res.perfMetrics
                // Linear scan over every status code; z becomes true on the first code equal to
                // the result's code.
                val values = TranslationStatusCode.values()
                val length = values.size
                var i = 0
                var z = false
                // A status code listed in TranslationStatusCode marks a failed translation.
                while (true) {
                    if (i >= length) {
                        z = false
                        break
                    }
                    if (values[i].getStatusCode() == res.translationStatusCode) {
                        z = true
                        break
                    }
                    i++
                }
                if (z) {
                    // On the failure path each timing value is null when the result has no
                    // perfMetrics.
                    val value = TranslationManagerHolder.category.resolveItemType(null)
                    ReportCategory.reportFailure(
                        value,
                        primary as TranslationListener?,
                        "LEGACY_API_FAILED",
                        ErrorType11.SERVER_ERROR,
                        secondary as TranslationPrefetchListener?,
                        perfMetrics?.getServerCacheType(),
                        perfMetrics?.getServerTransTime(),
                        perfMetrics?.getAiLabTransTime(),
                        res.variant
                    )
                    return false
                }
                val qe22 = TranslationManagerHolder.category
                val factory = TranslationManagerHolder.factory.value as AwemeTranslationFactory
                val aweme = tertiary as Aweme
                // A missing photo title or translated text becomes an empty string. The last
                // argument is true exactly when a prefetch listener is present in secondary.
                val value2 = factory.createEntry(
                    aweme,
                    aweme.getPhotoModeImageInfo()?.getTitle() ?: "",
                    res.translatedContent ?: "",
                    AwemeHelper.DEFAULT.getSystemLanguage(),
                    res.variant,
                    secondary != null
                )
                val value3 = qe22.resolveItemType(null)
                // Success is reported with the new entry's translation id, and this branch then
                // returns true.
                ReportCategory.reportSuccess(
                    qe22,
                    value3,
                    primary as TranslationListener?,
                    value2.getTranslationId(),
                    false,
                    secondary as TranslationPrefetchListener?,
                    perfMetrics?.getServerCacheType(),
                    perfMetrics?.getServerTransTime(),
                    perfMetrics?.getAiLabTransTime(),
                    res.variant,
                    24
                )
                return true
            }

            4 -> {
                val res = obj as StickerTranslationResult
                val perfMetrics = res.perfMetrics
                // Builds a map from source text to translated text. A duplicate srcContent keeps
                // its last translated value, so two stickers with the same source give a map of
                // size 1.
                val list1 = res.translatedStickers
                val map: HashMap<String?, String?>?
                if (list1 == null) {
                    map = null
                } else {
                    map = HashMap()
                    for (e in list1) {
                        map.put(
                            e.srcContent,
                            e.translatedContent
                        )
                    }
                }
                // A null sticker list and an empty one both end in the CLIENT_ERROR report below,
                // and nothing is cached.
                if (map != null && !map.isEmpty()) {
                    val qE4 = StickerTranslationRepo.category
                    val value4 = StickerTranslationRepo.repo.value as CacheRepo
                    val impl3 = primary as Aweme?
                    val language3 = AwemeHelper.DEFAULT.getSystemLanguage()
                    val bl4 = secondary != null
                    val cacheValue = StickerTranslationCacheValue(
                        language3,
                        res.variant,
                        map,
                        bl4
                    )
                    // The entry is cached under the aweme and the current system language. The
                    // language is read once, so the entry and its key match.
                    value4.store(cacheValue, impl3, language3)
                    val value5 = qE4.resolveItemType(null)
                    // The reported figure here is the cache value's totalLength rather than an id.
                    ReportCategory.reportSuccess(
                        qE4,
                        value5,
                        tertiary as TranslationListener?,
                        cacheValue.totalLength,
                        false,
                        secondary as TranslationPrefetchListener?,
                        perfMetrics?.getServerCacheType(),
                        perfMetrics?.getServerTransTime(),
                        perfMetrics?.getAiLabTransTime(),
                        res.variant,
                        24
                    )
                } else {
                    val value6 = StickerTranslationRepo.category.resolveItemType(null)
                    ReportCategory.reportFailure(
                        value6,
                        tertiary as TranslationListener?,
                        "TEXT_STICKER_EMPTY_RESULT",
                        ErrorType11.CLIENT_ERROR,
                        secondary as TranslationPrefetchListener?,
                        perfMetrics?.getServerCacheType(),
                        perfMetrics?.getServerTransTime(),
                        perfMetrics?.getAiLabTransTime(),
                        res.variant
                    )
                }
                // True exactly when a non-empty map was cached and reported as a success.
                return !(map == null || map.isEmpty())
            }

            5 -> {
                val th2 = obj as Throwable
                // The holder lives in the mapper instance, so its count persists across errors
                // passed to the same instance. Starting from 0, the first error sets it to 1 and
                // returns a 500 ms timer, and the second error reaches the reporting path.
                val impl5 = primary as IntHolder
                val ai2 = impl5.element
                // Retry once after a short delay before reporting the failure.
                return if (ai2 < 1) {
                    impl5.element = ai2 + 1
                    Observable4.timer(500L, TimeUnit.MILLISECONDS)
                } else {
                    // An IapException passes its own result to the request's listener. Any other
                    // throwable is wrapped first, with "exceptions" as the text when it has no
                    // message. Both paths notify the listener before emitting the error.
                    val finalImpl2 = if (th2 is IapException) {
                        (secondary as NextSkuRequest).listener.onResponse(
                            th2.result,
                            null
                        )
                        Observable4.error(th2)
                    } else {
                        val str = th2.message ?: "exceptions"
                        val fVar2 = IapResult3(205, -1, str)
                        val iapException = IapException(fVar2)
                        (secondary as NextSkuRequest).listener.onResponse(
                            iapException.result,
                            null
                        )
                        Observable4.error(iapException)
                    }
                    finalImpl2
                }
            }

            6 -> {
                // The item gets the plugin's info, the possibly null Boolean, the size of the list
                // in secondary and the optional EnumMap.
                val impl6 = primary as TranslationPlugin
                val info = impl6.pluginInfo
                val b = obj as Boolean?
                val i2 = (secondary as List<*>).size
                val impl4 = tertiary as EnumMap<*, *>?
                return TranslationResultItem(
                    info,
                    b,
                    i2,
                    impl4
                )
            }

            7 -> {
                val list2 = obj as List<*>
                val neVar = ImLogger.loggers
                val s9y = LogChannel.CONNECT_NOW
                neVar.get(s9y).d2(
                    "NearbyBleManager",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder().append("[Connect] invoke ")
                            .append(list2)
                    )
                )
                // The callback receives the full list before any connection starts, and it does so
                // even when the list is empty.
                val callback = primary as Function1<Any?, Any?>?
                callback?.invoke(list2)
                // An empty list ends at once with the EMPTY result and no scheduling.
                return if (list2.isEmpty()) {
                    neVar.get(s9y).d2("NearbyBleManager", "[Connect] empty list ====")
                    EmptyResult10.EMPTY
                } else {
                    neVar.get(s9y).d2(
                        "NearbyBleManager",
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder()
                                .append("[Connect] connecting to items from ").append(list2)
                        )
                    )
                    // Each item is mapped on the manager's connect scheduler through a connect
                    // function with tag 1. A failure becomes the EMPTY result, consumers with tags
                    // 99 and 100 are attached for items and errors, and the stream goes through
                    // the default fallback.
                    Observable4.fromList(list2)
                        .withScheduler((secondary as NearbyBleManager).connectScheduler)
                        .map(
                            NearbyConnectFunction(
                                secondary as NearbyBleManager,
                                tertiary as Context?,
                                1
                            )
                        )
                        .onErrorReturn(EmptyResult10.EMPTY).doOnNext(
                            DispatchingConsumer7(
                                secondary as NearbyBleManager,
                                99
                            )
                        ).doOnError(
                            DispatchingConsumer7(
                                secondary as NearbyBleManager,
                                100
                            )
                        ).compose(DefaultResultFallback.INSTANCE)
                }
            }

            else -> return null
        }
    }
}
