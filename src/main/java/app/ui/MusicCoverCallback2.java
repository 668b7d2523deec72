/*
 * Handles a loaded cover bitmap for a music header background. On success it may hide the view,
 * then maps the bitmap through MainColorAction on the IO scheduler and delivers the result on the
 * main thread to a consumer bound to the same view and assem.
 */
package app.ui;

import Y.DispatchingConsumer3;
import Y.MainColorAction;

import android.graphics.Bitmap;
import android.view.View;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.aweme.music.v2.assem.MusicHeaderBackgroundAssem;
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel;

public final class MusicCoverCallback2 implements BitmapCallback2 {
    public final MusicHeaderBackgroundAssem assem;
    public final View view;

    public MusicCoverCallback2(View view, MusicHeaderBackgroundAssem assem) {
        this.assem = assem;
        this.view = view;
    }

    @Override
    public final void onSuccess(Bitmap bitmap) {
        // A null bitmap is ignored, so the view is neither hidden nor changed.
        if (bitmap == null) {
            return;
        }
        AssemVMLazy viewModelLazy = assem.viewModelLazy;
        KProperty<Object>[] properties = MusicHeaderBackgroundAssem.delegatedProperties;
        // When the detail view model has hasPgcFlag set, the view is made fully transparent before
        // the asynchronous work starts.
        if (((MusicDetailViewModel) viewModelLazy.getValue()).hasPgcFlag) {
            ViewUtils5.setAlpha(view, 0.0F);
        }
        MusicHeaderBackgroundAssem assem = this.assem;
        View view = this.view;
        // Throws NullPointerException here if assem is null, before any work is scheduled.
        assem.getClass();
        // The zero-delay timer moves the work off the caller's thread. Mapping runs on IO and the
        // subscriber runs on the main thread; errors are routed to MusicHeaderMainColorIgnore3.
        Observable4.timer(0).scheduleOn(IoScheduler2.INSTANCE).map(new MainColorAction(bitmap, 0)).scheduleOn(MainScheduler.mainThread())
                .subscribe(new DispatchingConsumer3(view, assem, 4), MusicHeaderMainColorIgnore3.INSTANCE);
    }

    /**
     * Cancel, failure and progress do nothing, so a failed load leaves the view as it was.
     */
    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable throwable) {
    }

    @Override
    public final void onProgress(float f) {
    }
}
