package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.presenter.EditOriginMusicTitlePresenter
import com.ss.android.ugc.aweme.prop.fragment.featurevideo.viewmodel.FeatureVideoAwemeListNavBarViewModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollDetailResponse
import kotlin.jvm.internal.AFwS257S0000000_24

// Observer shared by several callers; [kind] selects which set of handlers runs.
class DispatchObserver(var target: Any, val kind: Int)
    : RxObserver {

    companion object {
        fun onComplete0(`this`: DispatchObserver) {
        }
        fun onComplete1(`this`: DispatchObserver) {
        }
        fun onComplete2(`this`: DispatchObserver) {
        }
        fun onComplete3(`this`: DispatchObserver) {
        }
        fun onError0(`this`: DispatchObserver, e: Throwable) {
            val vm = `this`.target as EditOriginMusicTitlePresenter
            val listener = vm.listener
            if (listener == null) return
            listener.onError("")
        }
        fun onError1(`this`: DispatchObserver, e: Throwable) {
            val vm = `this`.target as PollUserListLoader
            vm.callback.onLoadFailed(Exception(e))
        }
        fun onError2(`this`: DispatchObserver, e: Throwable) {
        }
        fun onError3(`this`: DispatchObserver, e: Throwable) {
            val vm = `this`.target as FeatureVideoAwemeListNavBarViewModel
            vm.setState(AFwS257S0000000_24.`get$arr$`(623))
        }
        fun onNext0(`this`: DispatchObserver, t: Any) {
            val model = t as EditOriginMusicTitlePresenter.AlterMusicTitleModel
            val vm = `this`.target as EditOriginMusicTitlePresenter
            val listener = vm.listener
            if (listener != null) {
                if (model.status_code != 0) {
                    listener.onError(model.statusMsg)
                } else {
                    listener.onSuccess()
                }
            }
        }
        fun onNext1(`this`: DispatchObserver, t: Any) {
            val response = t as PollDetailResponse
            val vm = `this`.target as PollUserListLoader
            vm.page = PollPage(response.getOffset(), response.getHasMore())
            if (ListUtils6.isEmpty(response.getUsers())) {
                vm.callback.showEmpty()
            } else {
                vm.callback.onUsersLoaded(response.getUsers(), response.getHasMore())
                vm.applyUsers(
                    if (response.getUsers() == null) ArrayList() else ArrayList(response.getUsers()),
                    vm.page,
                    false
                )
            }
        }
        fun onNext2(`this`: DispatchObserver, t: Any) {
            val userInfo = t as UserInfo7
            val vm = `this`.target as ViewModelHolder4
            vm.currentUserData = userInfo
            ServiceManager.get().getService(IExternalService::class.java).getCurrentUserData().postValue(vm.currentUserData)
        }
        fun onNext3(`this`: DispatchObserver, t: Any) {
            val vm = `this`.target as FeatureVideoAwemeListNavBarViewModel
            vm.setState(AFwS257S0000000_24.`get$arr$`(624))
        }
        fun onSubscribe0(`this`: DispatchObserver, d: Disposable) {
        }
        fun onSubscribe1(`this`: DispatchObserver, d: Disposable) {
            val vm = `this`.target as PollUserListLoader
            vm.disposables.add(d)
            vm.callback.showLoading()
        }
        fun onSubscribe2(`this`: DispatchObserver, d: Disposable) {
            val vm = `this`.target as ViewModelHolder4
            vm.disposables.add(d)
        }
        fun onSubscribe3(`this`: DispatchObserver, d: Disposable) {
            val vm = `this`.target as FeatureVideoAwemeListNavBarViewModel
            val bag = vm.MaskCallbacks.value as DisposableBag
            bag.add(d)
        }
    }

    override fun onComplete() {
        when (kind) {
            0 -> onComplete0(this)
            1 -> onComplete1(this)
            2 -> onComplete2(this)
            3 -> onComplete3(this)
        }
    }

    override fun onError(e: Throwable) {
        when (kind) {
            0 -> onError0(this, e)
            1 -> onError1(this, e)
            2 -> onError2(this, e)
            3 -> onError3(this, e)
        }
    }

    override fun onNext(t: Any) {
        when (kind) {
            0 -> onNext0(this, t)
            1 -> onNext1(this, t)
            2 -> onNext2(this, t)
            3 -> onNext3(this, t)
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (kind) {
            0 -> onSubscribe0(this, d)
            1 -> onSubscribe1(this, d)
            2 -> onSubscribe2(this, d)
            3 -> onSubscribe3(this, d)
        }
    }
}
