package app.ui

import android.content.Context
import android.os.Handler
import android.text.Html
import android.widget.TextView

import com.ss.android.ugc.aweme.requesttask.idle.GeckoCustomRequest
import com.ss.android.ugc.aweme.requesttask.idle.experment.GeckoHighGroupBackgroundSettings
import com.ss.android.ugc.aweme.shortvideo.sticker.livecountdown.CountDownStickerDetailResponse
import com.ss.android.ugc.aweme.shortvideo.sticker.livecountdown.CountDownStickerResponse
import com.ss.android.ugc.aweme.shortvideo.sticker.livecountdown.FeedCountStickerDialogFragment
import com.ss.android.ugc.aweme.sticker.data.CountDownStickerStruct
import com.ss.android.ugc.tiktok.lite.R

import java.util.Arrays

// One observer class shared by several call sites; caseIndex selects the handlers and the type of target.
class CountDownObserver(
    @JvmField var target: Any,
    @JvmField val caseIndex: Int
) : Observer2 {
    /**
     * The dispatch runs for caseIndex 0 to 5. Any other value makes the call do nothing. The same
     * holds for onNext, onError and onComplete below, so an observer built with an unknown index
     * ignores every event.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (caseIndex) {
            0 -> this.`onSubscribe0`(disposable)
            1 -> this.`onSubscribe1`(disposable)
            2 -> this.`onSubscribe2`(disposable)
            3 -> this.`onSubscribe3`(disposable)
            4 -> this.`onSubscribe4`(disposable)
            5 -> this.`onSubscribe5`(disposable)
            else -> {
                return
            }
        }
    }

    override fun onNext(t: Any) {
        when (caseIndex) {
            0 -> this.`onNext0`(t)
            1 -> this.`onNext1`(t)
            2 -> this.`onNext2`(t)
            3 -> this.`onNext3`(t)
            4 -> this.`onNext4`(t)
            5 -> this.`onNext5`(t)
            else -> {
                return
            }
        }
    }

    override fun onError(e: Throwable) {
        when (caseIndex) {
            0 -> this.`onError0`(e)
            1 -> this.`onError1`(e)
            2 -> this.`onError2`(e)
            3 -> this.`onError3`(e)
            4 -> this.`onError4`(e)
            5 -> this.`onError5`(e)
            else -> {
                return
            }
        }
    }

    override fun onComplete() {
        when (caseIndex) {
            0 -> this.`onComplete0`()
            1 -> this.`onComplete1`()
            2 -> this.`onComplete2`()
            3 -> this.`onComplete3`()
            4 -> this.`onComplete4`()
            5 -> this.`onComplete5`()
            else -> {
                return
            }
        }
    }

    /**
     * Creates the fragment's DisposableBag the first time it is needed, then adds this
     * subscription to it. Cases 0 and 1 both register here, so the fragment holds every
     * subscription it can dispose later.
     */
    private fun onSubscribe0(d: Disposable) {
        val fragment = target as FeedCountStickerDialogFragment
        if (fragment.disposables == null) {
            fragment.disposables = DisposableBag()
        }
        fragment.disposables?.add(d)
    }

    /**
     * Only an EmptyListModel error shows the toast. Every other error is dropped without any
     * visible effect.
     */
    private fun onError0(t: Throwable) {
        if (t is EmptyListModel) {
            val instance = ToastBuilder3(target as FeedCountStickerDialogFragment)
            instance.setTextRes(R.string.lft)
            instance.show()
        }
    }

    private fun onComplete0() {}

    /**
     * Handles the sticker detail response. Nothing happens unless the fragment is currently added,
     * so a detached fragment is never updated and its resources are never read.
     */
    private fun onNext0(t: Any) {
        val response = t as CountDownStickerDetailResponse
        val fragment = target as FeedCountStickerDialogFragment
        if (fragment.isAdded) {
            // Copies subscribeNum and subscribe from the response into the fragment's cached
            // struct, when one exists, before the view is updated.
            val struct: CountDownStickerStruct? = fragment.maskCallbacks
            if (struct != null) {
                struct.subscribeNum = response.stickerDetail.subscribeNum
                struct.subscribe = response.stickerDetail.subscribe
            }
            // With dataChannel set, only the count text is refreshed, and the return skips
            // setState. Without it, only the state changes and no count text is written.
            if (fragment.dataChannel) {
                // The plural set depends on time: once the current time passes millSecond,
                // R.plurals.dd is used, otherwise R.plurals.el. The quantity form comes from
                // subscribeNum as an Int. The formatted count is wrapped in <b> tags and inserted
                // as the single format argument.
                val formatForCountDown = CountFormatter.formatForCountDown(response.stickerDetail.subscribeNum)
                val plurals: String = CommonUtils.format(
                    fragment.resources.getQuantityString(
                        if (System.currentTimeMillis() > response.stickerDetail.millSecond) R.plurals.dd else R.plurals.el,
                        response.stickerDetail.subscribeNum.toInt()
                    ),
                    Arrays.copyOf(
                        arrayOf<Any?>(
                            StringBuilderPool.toStringAndRelease(
                                StringBuilderPool.obtain().append("<b>").append(formatForCountDown).append("</b>")
                            )
                        ),
                        1
                    )
                )
                // Html.fromHtml turns the <b> markup from the format step into bold text. If
                // countView is null, the update is skipped.
                val countTextView: TextView? = fragment.countView
                if (countTextView != null) {
                    countTextView.setText(Html.fromHtml(plurals))
                }
                return
            }
            // Expiry is checked first, so a past millSecond gives EndedState even when subscribe
            // is true. A subscribe value other than true falls through to UnsubscribedState.
            if (System.currentTimeMillis() > response.stickerDetail.millSecond) {
                fragment.setState(
                    EndedState,
                    false
                )
            } else if (response.stickerDetail.subscribe == true) {
                fragment.setState(
                    SubscribedState,
                    false
                )
            } else {
                fragment.setState(
                    UnsubscribedState,
                    false
                )
            }
        }
    }

    /**
     * Registers the subscription, then shows a loading dialog only when the fragment has a
     * context. The dialog is stored on the fragment so the case 1 result handlers can dismiss it.
     */
    private fun onSubscribe1(d: Disposable) {
        val fragment = target as FeedCountStickerDialogFragment
        if (fragment.disposables == null) {
            fragment.disposables = DisposableBag()
        }
        fragment.disposables?.add(d)
        val context: Context? = fragment.context
        fragment.loadingDialog =
            if (context != null) LoadingDialog2(
                context
            ) else null
        val progressBar: LoadingDialog2? = fragment.loadingDialog
        if (progressBar != null) {
            CommonUtils.showDialog(progressBar)
        }
    }

    /**
     * Shows the same toast as case 0 for EmptyListModel, then dismisses any loading dialog
     * whatever the error type.
     */
    private fun onError1(t: Throwable) {
        if (t is EmptyListModel) {
            val instance = ToastBuilder3(target as FeedCountStickerDialogFragment)
            instance.setTextRes(R.string.lft)
            instance.show()
        }
        val progressBar: LoadingDialog2? = (target as FeedCountStickerDialogFragment).loadingDialog
        if (progressBar != null) {
            progressBar.dismiss()
            DialogHelper.onDialogDismissed(progressBar)
        }
    }

    /**
     * loadingDialog is never cleared, so after onNext1 this dismisses the same dialog again and
     * calls onDialogDismissed a second time.
     */
    private fun onComplete1() {
        val progressBar: LoadingDialog2? = (target as FeedCountStickerDialogFragment).loadingDialog
        if (progressBar != null) {
            progressBar.dismiss()
            DialogHelper.onDialogDismissed(progressBar)
        }
    }

    /**
     * The dialog is dismissed before the state changes. The new state and its toast text follow
     * response.subscribeState: true gives SubscribedState, false gives UnsubscribedState.
     */
    private fun onNext1(t: Any) {
        val response = t as CountDownStickerResponse
        val fragment = target as FeedCountStickerDialogFragment
        val progressBar: LoadingDialog2? = fragment.loadingDialog
        if (progressBar != null) {
            progressBar.dismiss()
            DialogHelper.onDialogDismissed(progressBar)
        }
        if (response.subscribeState) {
            fragment.setState(
                SubscribedState,
                false
            )
            val instance = ToastBuilder3(fragment)
            instance.setText(fragment.resources.getString(R.string.fgu))
            instance.show()
        } else {
            fragment.setState(
                UnsubscribedState,
                false
            )
            val instance2 = ToastBuilder3(fragment)
            instance2.setText(fragment.resources.getString(R.string.fgt))
            instance2.show()
        }
    }

    /**
     * Cases 2 to 5 ignore subscribe, error and completion events and keep no Disposable. Only
     * their onNext handlers act.
     */
    private fun onSubscribe2(d: Disposable) {}

    private fun onError2(t: Throwable) {}

    private fun onComplete2() {}

    /**
     * A true value posts request.bufferPercent on the main handler after 10000 ms and clears
     * highRunning. A false value removes that pending runnable only while highRunning is false,
     * then calls DelayUtils.delay(5000L).
     */
    private fun onNext2(t: Any) {
        val isConnected = t as Boolean
        val request = target as GeckoCustomRequest
        if (isConnected) {
            CommonUtils.postDelayed(10000L, ExecutorProvider.mainHandler(), request.bufferPercent)
            request.highRunning = false
        } else {
            if (!request.highRunning) {
                ExecutorProvider.mainHandler().removeCallbacks(request.bufferPercent)
            }
            DelayUtils.delay(5000L)
        }
    }

    private fun onSubscribe3(d: Disposable) {}

    private fun onError3(t: Throwable) {}

    private fun onComplete3() {}

    /**
     * Works like case 2 on highRunning, the same flag, but posts boardsAbility after the delay set
     * in GeckoHighGroupBackgroundSettings. With triggerForegroundDownload enabled, a false value
     * does nothing.
     */
    private fun onNext3(t: Any) {
        val originList = t as Boolean
        val request = target as GeckoCustomRequest
        if (originList) {
            val handler: Handler = ExecutorProvider.mainHandler()
            val runnable = request.boardsAbility
            CommonUtils.postDelayed(GeckoHighGroupBackgroundSettings.settings().delayTime, handler, runnable)
            request.highRunning = false
        } else {
            if (!GeckoHighGroupBackgroundSettings.settings().triggerForegroundDownload) {
                if (!request.highRunning) {
                    ExecutorProvider.mainHandler().removeCallbacks(request.boardsAbility)
                }
                // Tracked on every false value that reaches this branch, whether or not the
                // runnable was removed.
                EventTracker16.track("occasion_high_priority")
            }
        }
    }

    private fun onSubscribe4(d: Disposable) {}

    private fun onError4(t: Throwable) {}

    private fun onComplete4() {}

    /**
     * Mirrors case 2 but uses cameraProxy and idleRunning. Cases 4 and 5 share idleRunning, so
     * either one clearing it lets the other's false branch remove its runnable.
     */
    private fun onNext4(t: Any) {
        val isConnected = t as Boolean
        val request = target as GeckoCustomRequest
        if (isConnected) {
            CommonUtils.postDelayed(10000L, ExecutorProvider.mainHandler(), request.cameraProxy)
            request.idleRunning = false
        } else {
            if (!request.idleRunning) {
                ExecutorProvider.mainHandler().removeCallbacks(request.cameraProxy)
            }
            DelayUtils.delay(5000L)
        }
    }

    private fun onSubscribe5(d: Disposable) {}

    private fun onError5(t: Throwable) {}

    private fun onComplete5() {}

    /**
     * Posts normalOccasionRunnable after a fixed 10000 ms and clears idleRunning on true. On
     * false, it removes the runnable while idleRunning is false and always tracks the event,
     * unlike case 3, which is gated by a setting.
     */
    private fun onNext5(t: Any) {
        val originList = t as Boolean
        val request = target as GeckoCustomRequest
        if (originList) {
            CommonUtils.postDelayed(10000L, ExecutorProvider.mainHandler(), request.normalOccasionRunnable)
            request.idleRunning = false
        } else {
            if (!request.idleRunning) {
                ExecutorProvider.mainHandler().removeCallbacks(request.normalOccasionRunnable)
            }
            EventTracker16.track("occasion_normal")
        }
    }
}
