/*
 * Stream observer that feeds MyEffectsViewModel. Each subscription's Disposable is added to the
 * view model's effectCache. Each emitted item becomes the view model's face sticker list and is
 * followed by a DONE state. An error posts ERROR, and completion does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerListBean;
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.MyEffectsViewModel;

public final class MyEffectsObserver implements Observer2 {

    public final MyEffectsViewModel viewModel;

    public MyEffectsObserver(MyEffectsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.viewModel.effectCache.add(disposable);
    }

    @Override
    public final void onNext(Object obj) {
        NewFaceStickerListBean newFaceStickerListBean = (NewFaceStickerListBean) obj;
        MyEffectsViewModel myEffectsViewModel = this.viewModel;
        // The list is stored before DONE is posted, so observers that react to DONE read the new
        // list.
        myEffectsViewModel.faceStickerList = newFaceStickerListBean;
        myEffectsViewModel.stateLiveData.postValue(DialogState.DONE);
    }

    @Override
    public final void onError(Throwable th) {
        MyEffectsViewModel myEffectsViewModel = this.viewModel;
        myEffectsViewModel.stateLiveData.postValue(DialogState.ERROR);
    }

    @Override
    public final void onComplete() {
    }
}
