/*
 * Waits two seconds, stores the trimmed link on the view model, and marks the check as Waiting. It
 * then moves linkCheckStatus on to one of three outcomes. RetryState is set when the device is
 * offline or the request errors. SuccessState is set when a reply arrives, and anchorAdded is
 * derived from the reply's anchor title. On a 30-second timeout, the EditLinkErrorListener
 * fallback sets FailedState. The request runs on the io scheduler, and its results are delivered
 * on the main thread.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.anchor.AddAnchorViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun AddAnchorViewModel.editLink(link: String) = coroutineScope {
    // The traced span covers only the delay and the request setup; the reply arrives later through
    // the subscription.
    TraceLogger.begin("AddAnchorViewModel@1940.editLink\$2")
    // If the coroutine is cancelled during this delay, the link and state stay unchanged.
    delay(2000)
    this@editLink.link = link.trim()
    setState { copy(linkCheckStatus = Waiting) }
    // Waiting is set before this check, so offline users see Waiting and then RetryState.
    if (!NetworkUtils.isNetworkAvailable(AppContextHolder.context)) {
        setState { copy(linkCheckStatus = RetryState) }
    } else {
        // Clearing first means the container holds only this call's subscription.
        disposablesLazy.value.clear()
        disposablesLazy.value.add(
            SingleWrapper(
                ServiceManager.get()
                    .getService(IRetrofitFactory::class.java)
                    .createBuilder(ApiBaseUrlProvider.API_BASE_URL)
                    .build()
                    .retrofit
                    .create(LinkApi::class.java)
                    .linkEdit(AnchorType.ARTICLE_PHOTO_MODE.TYPE, this@editLink.link)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()),
                RxFunctions.DEFAULT_HANDLER
            )
                .timeout(30000L, TimeUnit.MILLISECONDS, EditLinkErrorListener(this@editLink))
                .doOnError {
                    setState { copy(linkCheckStatus = RetryState) }
                }
                .subscribe {
                    // A title of null, "" or "  " gives false; a title such as "Shop" gives true.
                    setState { copy(linkCheckStatus = SuccessState, anchorAdded = !it.anchor?.title.isNullOrBlank()) }
                }
        )
    }
    TraceLogger.end("AddAnchorViewModel@1940.editLink\$2")
}
