package app.ui

import app.tasks.GifterListRunnable
import app.tasks.GifterLoadingRunnable

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.comment.supporterpanel.GiftListPanelResponse
import com.ss.android.ugc.aweme.comment.supporterpanel.GiftSupporterPanelResponse
import com.ss.android.ugc.aweme.comment.supporterpanel.VGGifterPanelFragment
import com.ss.android.ugc.aweme.comment.supporterpanel.VGSupportPanelFragment
import com.ss.android.ugc.aweme.profile.model.FollowStatus
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget
import com.ss.android.ugc.tiktok.pns.ui.ScheduleDowntimeViewModel

import kotlin.jvm.internal.AFwS276S0000000_35
import kotlin.jvm.internal.AwS46S0010000_35

import org.json.JSONObject

class PanelObserver(o: Any?, val kind: Int) : RxObserver {
    var target: Any? = o

    override fun onComplete() {
        when (kind) {
            0 -> onComplete0(this)
            1 -> onComplete1(this)
            2 -> onComplete2(this)
            3 -> onComplete3(this)
            4 -> onComplete4(this)
            5 -> onComplete5(this)
            6 -> onComplete6(this)
            else -> {}
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> onError0(this, e)
            1 -> onError1(this, e)
            2 -> onError2(this, e)
            3 -> onError3(this, e)
            4 -> onError4(this, e)
            5 -> onError5(this, e)
            6 -> onError6(this, e)
            else -> {}
        }
    }

    override fun onNext(o: Any?) {
        when (kind) {
            0 -> onNext0(this, o)
            1 -> onNext1(this, o)
            2 -> onNext2(this, o)
            3 -> onNext3(this, o)
            4 -> onNext4(this, o)
            5 -> onNext5(this, o)
            6 -> onNext6(this, o)
            else -> {}
        }
    }

    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            0 -> onSubscribe0(this, disposable)
            1 -> onSubscribe1(this, disposable)
            2 -> onSubscribe2(this, disposable)
            3 -> onSubscribe3(this, disposable)
            4 -> onSubscribe4(this, disposable)
            5 -> onSubscribe5(this, disposable)
            6 -> onSubscribe6(this, disposable)
            else -> {}
        }
    }

    private fun onComplete0(observer: PanelObserver) {}

    private fun onComplete1(observer: PanelObserver) {}

    private fun onComplete2(observer: PanelObserver) {}

    private fun onComplete3(observer: PanelObserver) {}

    private fun onComplete4(observer: PanelObserver) {}

    private fun onComplete5(observer: PanelObserver) {}

    private fun onComplete6(observer: PanelObserver) {}

    private fun onError0(observer: PanelObserver, e: Throwable) {
        (observer.target as VGGifterPanelFragment).loadingView!!.hide()
        if ((observer.target as VGGifterPanelFragment).emptyView!!.visibility != 0) {
            ViewUtils5.setVisibility(0, (observer.target as VGGifterPanelFragment).errorLayout)
        }
    }

    private fun onError1(observer: PanelObserver, e: Throwable) {
        (observer.target as VGSupportPanelFragment).loadingView!!.hide()
        ViewUtils5.setVisibility(0, (observer.target as VGSupportPanelFragment).errorLayout)
    }

    private fun onError2(observer: PanelObserver, e: Throwable) {}

    private fun onError3(observer: PanelObserver, e: Throwable) {}

    private fun onError4(observer: PanelObserver, e: Throwable) {
        (observer.target as ScheduleDowntimeViewModel).skipResult.postValue(false)
    }

    private fun onError5(observer: PanelObserver, e: Throwable) {}

    private fun onError6(observer: PanelObserver, e: Throwable) {
        (observer.target as BaseMyProfileGuideWidget).getMyProfileGuideViewModel().setState(AFwS276S0000000_35.`get$arr$`(77))
    }

    private fun onNext0(observer: PanelObserver, o: Any?) {
        val giftListPanelResponse = o as GiftListPanelResponse
        (observer.target as VGGifterPanelFragment).loadingView!!.hide()
        if (giftListPanelResponse.code == 0) {
            ViewUtils5.setVisibility(0, (observer.target as VGGifterPanelFragment).listLayout)
            val adapter = (observer.target as VGGifterPanelFragment).adapter!!
            // Drop the trailing loading item before the new page is added
            if (adapter.loadingFooterShown && adapter.items.size != 0) {
                ListProtector.remove(adapter.items, adapter.items.size - 1)
                adapter.notifyItemRemoved(adapter.items.size)
                adapter.loadingFooterShown = false
            }
            val senders = giftListPanelResponse.senders
            if (senders != null) {
                ViewUtils5.postOnHandler(
                    BPEAHandler(),
                    GifterListRunnable((observer.target as VGGifterPanelFragment).adapter!!, senders, 6)
                )
            }
            (observer.target as VGGifterPanelFragment).hasMore = giftListPanelResponse.hasMore
            val cursor = giftListPanelResponse.cursor
            if (cursor != null) {
                (observer.target as VGGifterPanelFragment).cursor = cursor
            }
            if (!(observer.target as VGGifterPanelFragment).showTracked) {
                val resultCount = giftListPanelResponse.senders?.size
                val builder = ParamsBuilder()
                builder.putSanitized("enter_from", (observer.target as VGGifterPanelFragment).enterFrom)
                builder.putSanitized("enter_method", "click")
                builder.putSanitized("group_id", null)
                builder.putSanitized("author_id", null)
                builder.putObject(resultCount, "num_results")
                EventLogger.logEvent("show_gifters_list", builder.params)
            } else if (!(observer.target as VGGifterPanelFragment).hasMore) {
                ViewUtils5.postOnHandler(
                    BPEAHandler(),
                    GifterLoadingRunnable((observer.target as VGGifterPanelFragment).adapter!!, 4)
                )
            }
        } else if ((observer.target as VGGifterPanelFragment).emptyView!!.visibility != 0) {
            ViewUtils5.setVisibility(0, (observer.target as VGGifterPanelFragment).errorLayout)
        }
    }

    private fun onNext1(observer: PanelObserver, o: Any?) {
        val giftSupporterPanelResponse = o as GiftSupporterPanelResponse
        (observer.target as VGSupportPanelFragment).loadingView!!.hide()
        if (giftSupporterPanelResponse.code == 0) {
            val data = giftSupporterPanelResponse.data
            if (data == null || data.otherGifts.isNullOrEmpty()) {
                TuxSheet._pnsPageId
                SheetHelper.showSuccessSheet(observer.target as VGSupportPanelFragment, SheetOptions)
                // The empty-panel path ends once the sheet is shown
                return
            } else {
                (observer.target as VGSupportPanelFragment).response = giftSupporterPanelResponse
                (observer.target as VGSupportPanelFragment)
                    .bindResponse(
                        (observer.target as VGSupportPanelFragment).adapter ?: null,
                        giftSupporterPanelResponse,
                        true
                    )
            }
        } else {
            ViewUtils5.setVisibility(0, (observer.target as VGSupportPanelFragment).errorLayout)
        }
    }

    private fun onNext2(observer: PanelObserver, o: Any?) {
        val followStatus = o as FollowStatus
        (observer.target as BridgeCallback?)?.also {
            val json = JSONObject()
            json.put("code", 1)
            json.put("follow_status", followStatus.followStatus)
            it.onSuccess(json)
        }
    }

    private fun onNext3(observer: PanelObserver, o: Any?) {}

    private fun onNext4(observer: PanelObserver, o: Any?) {
        (observer.target as ScheduleDowntimeViewModel).skipResult.postValue(true)
    }

    private fun onNext5(observer: PanelObserver, o: Any?) {
        RelationManager.manager.getCurrent().relationObservable.postValue(o)
    }

    private fun onNext6(observer: PanelObserver, o: Any?) {
        val bool = o as Boolean
        (observer.target as BaseMyProfileGuideWidget).getMyProfileGuideViewModel().setState(AwS46S0010000_35(bool, 32))
    }

    private fun onSubscribe0(observer: PanelObserver, disposable: Disposable) {
        (observer.target as VGGifterPanelFragment).disposable = disposable
    }

    private fun onSubscribe1(observer: PanelObserver, disposable: Disposable) {
        (observer.target as VGSupportPanelFragment).disposable = disposable
    }

    private fun onSubscribe2(observer: PanelObserver, disposable: Disposable) {}

    private fun onSubscribe3(observer: PanelObserver, disposable: Disposable) {
        (observer.target as DisposableBag).add(disposable)
    }

    private fun onSubscribe4(observer: PanelObserver, disposable: Disposable) {}

    private fun onSubscribe5(observer: PanelObserver, disposable: Disposable) {
        (observer.target as ViewModelHolder4).disposableBag.add(disposable)
    }

    private fun onSubscribe6(observer: PanelObserver, disposable: Disposable) {}
}
