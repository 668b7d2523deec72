/*
 * Maps an incoming share url to a single-value stream for a web share package. Branch 0 always
 * builds share info, while branch 1 does so only after validating the incoming string. When
 * useShareUrl is set, the package's own url replaces the incoming one. The "email" channel gets
 * the package title with the url and text, and other channels get the package's share extras.
 * sharePackage and channel are asserted with !!, so a null in either throws once a branch reaches
 * it.
 */
package Y

import X.ApplyFunction
import X.PanelItem
import X.RxValues
import X.ShareImageAltSource
import X.ShareImageSource
import X.ShareInfoWithType
import X.SharePayloadWithBundle
import X.WebBlankShareEmitter

import com.ss.android.ugc.aweme.share.improve.pkg.WebSharePackage
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class WebShareLinkMapper(
    @JvmField var useShareUrl: Boolean,
    sharePackage: WebSharePackage?,
    channel: PanelItem?,
    @JvmField var text: String?,
    @JvmField val index: Int
) : ApplyFunction<Any?, Any?> {
    @JvmField var sharePackage: WebSharePackage? = sharePackage
    @JvmField var channel: PanelItem? = channel

    override fun apply(t: Any?): Any? {
        return when (index) {
            0 -> {
                // shareUrlFromText
                val it = t as String?
                val url = if (useShareUrl) {
                    sharePackage!!.url
                } else {
                    it
                }
                val shareInfo = if (channel!!.key() == "email") {
                    ShareInfoWithType(url, sharePackage!!.title, text)
                } else {
                    SharePayloadWithBundle(url, text, sharePackage!!.shareExtras())
                }
                // Branch 0 wraps the info in ShareImageSource, while branch 1 uses
                // ShareImageAltSource.
                return RxValues.just(ShareImageSource(shareInfo, sharePackage!!))
            }
            1 -> {
                // shareUrlChecked
                val it = t as String?
                val url = if (useShareUrl) {
                    sharePackage!!.url
                } else {
                    it
                }
                // Validation checks the incoming string, not the chosen url. With useShareUrl true
                // and invalid incoming text, the blank emitter is returned even if the package url
                // is valid.
                if (SharePackage.isValidShareUrl(it)) {
                    val shareInfo = if (channel!!.key() == "email") {
                        ShareInfoWithType(url, sharePackage!!.title, text)
                    } else {
                        SharePayloadWithBundle(url, text, sharePackage!!.shareExtras())
                    }
                    return RxValues.just(ShareImageAltSource(shareInfo, sharePackage!!))
                } else {
                    return RxValues.just(WebBlankShareEmitter)
                }
            }
            else -> return null
        }
    }
}
