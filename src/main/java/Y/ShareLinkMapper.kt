/*
 * Maps an incoming share url to a single-value stream that holds the emitter for one share
 * channel, with index choosing which share package type the branches expect. Every branch first
 * checks the url with SharePackage.isValidShareUrl and returns a fixed blank emitter when that
 * fails. Branches 1 to 3 rewrite the url through BundleUrlResolver, using the package's
 * "short_link_params" bundle. They keep the result in an ElementRef, so emitters receive the
 * holder rather than the string, and branch 3 also writes the url back into the package extras.
 * The channel key picks the emitter: "email" gets one built from the package, while other keys get
 * one built from text and url.
 */
package Y

import X.ApplyFunction
import X.BlankShareEmitter
import X.BundleHelper
import X.BundleUrlResolver
import X.ElementRef
import X.EmailShareTask
import X.EmptyShareEmitter
import X.Lemon8BlankShareEmitter
import X.Lemon8ShareEmitter
import X.LinkBlankShareEmitter
import X.LinkDefaultShareEmitter
import X.LinkShareEmitter
import X.PairShareEmitter
import X.PanelItem
import X.RxValues
import X.ShareElementCopyEmitter
import X.ShareElementEmitter
import X.ShareElementReportEmitter
import X.ShareElementSaveEmitter

import android.os.Bundle

import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage
import com.ss.android.ugc.aweme.model.LinkDefaultSharePackageV2
import com.ss.android.ugc.aweme.share.improve.pkg.LinkDefaultSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * channel and sharePackage are untyped and are cast only after the url passes validation. A
 * mismatched type for index therefore fails only on valid urls.
 */
class ShareLinkMapper(
    channel: Any?,
    sharePackage: Any?,
    @JvmField var text: String?,
    @JvmField val index: Int
) : ApplyFunction<Any?, Any?> {
    @JvmField var channel: Any? = channel
    @JvmField var sharePackage: Any? = sharePackage

    override fun apply(t: Any?): Any? {
        return when (index) {
            0 -> {
                // lemon8Share
                val it = t as String?
                if (SharePackage.isValidShareUrl(it)) {
                    // Only the email path receives the package. Other channels get just the url
                    // and text.
                    if ((channel as PanelItem).key() == "email") {
                        return RxValues.just(
                            Lemon8ShareEmitter(
                                it,
                                sharePackage as Lemon8SharePackage,
                                text
                            )
                        )
                    } else {
                        return RxValues.just(PairShareEmitter(it, text))
                    }
                } else {
                    return RxValues.just(Lemon8BlankShareEmitter)
                }
            }
            1 -> {
                // linkDefaultV2Share
                val it = t as String?
                if (SharePackage.isValidShareUrl(it)) {
                    // The extras may lack "short_link_params", in which case the null bundle is
                    // passed to the resolver as is.
                    val bundle: Bundle? =
                        (sharePackage as LinkDefaultSharePackageV2).extras
                            .getBundle("short_link_params")
                    val str: ElementRef<String> = ElementRef<String>()
                    // A null result from the resolver becomes "", so the holder never carries
                    // null. For example, a resolve that returns null leaves element as "".
                    str.element = BundleUrlResolver.resolve(bundle, it) ?: ""
                    if ((channel as PanelItem).key() == "email") {
                        return RxValues.just(
                            LinkDefaultShareEmitter(
                                str,
                                sharePackage as LinkDefaultSharePackageV2,
                                text
                            )
                        )
                    } else {
                        // Non-email channels pass text first and the url holder second, the
                        // reverse of the email emitter's argument order.
                        return RxValues.just(ShareElementEmitter(text, str))
                    }
                } else {
                    return RxValues.just(BlankShareEmitter)
                }
            }
            2 -> {
                // linkDefaultShare
                val it = t as String?
                if (SharePackage.isValidShareUrl(it)) {
                    val bundle: Bundle? =
                        (sharePackage as LinkDefaultSharePackage).extras
                            .getBundle("short_link_params")
                    val str: ElementRef<String> = ElementRef<String>()
                    // Same bundle lookup and empty-string fallback as branch 1, but on a
                    // LinkDefaultSharePackage.
                    str.element = BundleUrlResolver.resolve(bundle, it) ?: ""
                    if ((channel as PanelItem).key() == "email") {
                        return RxValues.just(
                            LinkShareEmitter(
                                str,
                                sharePackage as LinkDefaultSharePackage,
                                text
                            )
                        )
                    } else {
                        // In this branch, non-email channels use ShareElementSaveEmitter rather
                        // than the ShareElementEmitter of branch 1.
                        return RxValues.just(ShareElementSaveEmitter(text, str))
                    }
                } else {
                    return RxValues.just(LinkBlankShareEmitter)
                }
            }
            3 -> {
                // sharePackageShare
                val it = t as String?
                if (SharePackage.isValidShareUrl(it)) {
                    val bundle: Bundle? =
                        (sharePackage as SharePackage).extras
                            .getBundle("short_link_params")
                    // Here the holder's type allows null, so null is replaced with "" in a
                    // separate step before the url is stored.
                    val str: ElementRef<String?> = ElementRef<String?>()
                    str.element = BundleUrlResolver.resolve(bundle, it)
                    if (str.element == null) {
                        str.element = ""
                    }
                    // Every valid url mutates the package before the channel is checked. The
                    // extras get "share_url" set to the resolved url and "is_preload" set to 0.
                    BundleHelper.putExtra(
                        "share_url",
                        str.element,
                        (sharePackage as SharePackage).extras
                    )
                    (sharePackage as SharePackage).extras
                        .putInt("is_preload", 0)
                    // The key is read once and split three ways: "email", "copy", and every other
                    // key, which gets the report emitter.
                    val key: String? = (channel as PanelItem).key()
                    if (key == "email") {
                        return RxValues.just(EmailShareTask(text, str))
                    } else {
                        if (key == "copy") {
                            return RxValues.just(ShareElementCopyEmitter(text, str))
                        } else {
                            return RxValues.just(ShareElementReportEmitter(text, str))
                        }
                    }
                } else {
                    // An invalid url leaves the package extras untouched.
                    return RxValues.just(EmptyShareEmitter)
                }
            }
            else -> return null
        }
    }
}
