/*
 * Ties draft list updates to the host activity's lifecycle and posts a follow-up BindRunnable on
 * the view. The binder owns a coroutine scope built from the default dispatcher combined with a
 * new job, and onDestroy cancels that scope. Cancelling it stops the work launched in that scope.
 */
package app.ui;

import app.callbacks.LiveDataObserver;
import app.callbacks.BindRunnable;

import android.content.Context;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxPageViewModel;

public final class DraftBoxLifecycleBinder implements DraftBoxBinder {

    public final ScopeHolder scope;
    public FloatingNoticeBuilder job;

    public DraftBoxLifecycleBinder() {
        SupervisorJob2 job = JobCanceller2.createJob();
        this.scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher.plus(job));
    }

    @Override
    public final void bind(View view, DraftBoxPageViewModel viewModel, DraftEnterFromProvider enterFromProvider) {
        // A null view, a missing context or a missing host activity means nothing is observed or
        // posted. observe needs the activity as its lifecycle owner, so the observer stops being
        // delivered to once that activity is destroyed.
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                HostActivity hostActivity = ActivityResolver2.findHostActivity(context);
                if (hostActivity != null) {
                    viewModel.draftListLiveData.observe(hostActivity, new LiveDataObserver(this, 101));
                    HandlerHook.viewPost(view, new BindRunnable(this, hostActivity, enterFromProvider, 19));
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Cancels with a null cause; after this, the scope cannot start new work.
        CoroutineScopeFactory2.cancel(this.scope, null);
    }
}
