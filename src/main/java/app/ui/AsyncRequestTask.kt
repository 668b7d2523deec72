/*
 * Runs a GET for url on RxJava's io scheduler, where the future-backed Single blocks until the
 * response arrives. It then passes onResultReady's result for the nullable status code, plus the
 * elapsed milliseconds, to the callback. No observeOn is applied, so the success and error paths
 * both run on that background thread.
 */
package app.ui

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.Request

class AsyncRequestTask : AbstractTask() {
    val subject by lazy { PublishSubject.create<Object?>() }

    override fun execute(callback: TaskCallback, url: String, tag: String) {
        val startTime = System.currentTimeMillis()
        val request = Request.Builder()
            .url(url)
            .build()
        Single.fromFuture(DeferredTaskResult(request, this))
            .subscribeOn(Schedulers.io())
            .map {
                onResultReady(it?.code(), tag)
            }
            .subscribe({
                callback.onSuccess(url, it, System.currentTimeMillis() - startTime)
            }, {
                handleRequestError(it, callback, url, startTime)
            })
    }
}
