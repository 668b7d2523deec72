/*
 * Sends link-mic requests as POSTs through the IRustHttpApi service. Each path is first prefixed
 * with its domain root. Work runs on an IO scheduler, and results are delivered on the
 * TrionesThreadHandler scheduler to success or error handlers that share one prefilled response.
 * Ordinary requests are bound to the disposable bag, so dispose() cancels them. Requests from the
 * "leave_with_detach_view" scene instead run through a retrying single that is kept outside the
 * bag.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.linkcore.impl.rust.injector.IRustHttpApi
import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicResponseCallback
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestV3DomainSetting
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.retrofit2.mime.TypedByteArray

internal class LinkHttpClient(val logger: LinkMicStatusProvider?) : RequestSender2, RequestDisposable {
    /**
     * Falls back to "LinkMicSDKHttpClient[Biz]" when no logger is given.
     */
    val tag = (logger?.run { LinkMicStatusProvider.tagOf(session.sessionKey) } ?: "LinkMicSDK") + "HttpClient[Biz]"
    val disposables = DisposableBag()

    override fun send(c: LinkMicRequest, callback: LinkMicResponseCallback) {
        val requested = MethodIDManager.LJI(137995)

        // Template response handed to both handlers: its url is "resp: " plus the request url,
        // with no headers and an empty body.
        val linkMicResponse = LinkMicResponse(
            url = "resp: ${c.url}",
            method = c.method,
            headers = emptyMap(),
            body = ByteArray(0),
        )
        // This scene name selects the retrying path below instead of the disposable-bound one.
        val closeWithDetachView = c.sceneName == "leave_with_detach_view"
        Logger19.infoWithContext(
            logger,
            tag,
            "call sendRequest: $c \n body:${String(c.body, Charsets.UTF_8)}",
            null,
            null,
        )

        // Both handlers receive the caller's callback, the template response, this client and the
        // original request.
        val onSuccess = SendRequestSuccessHandler(callback, linkMicResponse, this, c)
        val onError = SendRequestErrorHandler(callback, linkMicResponse, this, c)

        ServiceLocator12.get(IRustHttpApi::class.java).let { hostRouter ->
            // paths without the "/alrelin" root get the root of the domain they belong to
            var endpoint = c.url
            // Example: "/a" becomes "/webcast/a" when isInWebcast is true and "/alrelin/a"
            // otherwise. "/alrelin/x" is left unchanged.
            if (!endpoint.startsWith("/alrelin")) {
                endpoint = if (MultiGuestV3DomainSetting.isInWebcast(c.url)) {
                    "/webcast$endpoint"
                } else {
                    "/alrelin$endpoint"
                }
            }

            val pipe = hostRouter.post(
                endpoint,
                TypedByteArray("application/json; charset=utf-8", c.body)
            )

            // The request runs on the IO scheduler, while success and error consumers run on the
            // TrionesThreadHandler scheduler.
            val sink = pipe
                .subscribeOn(IoScheduler2.get())
                .observeOn(TrionesThreadHandler.scheduler)

            if (closeWithDetachView) {
                var subscription: Any? = null
                // Retries follow a RetryPolicy built from this client. This subscription is never
                // added to disposables, so dispose() does not cancel it.
                subscription = RetryWhenSingle(sink, RetryPolicy(this@LinkHttpClient))
                    .doFinally {
                        subscription = null
                    }
                    .doOnSuccess(RustHttpClientConsumer(onSuccess))
                    .doOnError(RustHttpClientConsumer(onError))
                    .subscribe()
            } else {
                // Binding into disposables is what lets dispose() cancel this request while it is
                // in flight.
                DisposableBinder.bind(
                    sink.subscribeSuccess(RustHttpClientConsumer(onSuccess))
                        .subscribeError(RustHttpClientConsumer(onError)),
                    disposables,
                )
            }
        }

        // LJ() is called only when the LJI call at the start of send returned true.
        if (requested) {
            MethodIDManager.LJ()
        }
    }

    override fun dispose() {
        Logger19.infoWithContext(logger, tag, "call on http requests disposed", null, null)
        // Only requests bound through DisposableBinder are held in this bag.
        disposables.dispose()
    }

    override val isDisposed: Boolean
        get() = disposables.isDisposed
}
