/*
 * Task that inflates and keeps the landing-page views (one main layout, three more and a
 * ViewHelper4) for the container's activity. prepare fills only the fields that are still null, so
 * a repeat call keeps existing instances. checkState reports PENDING while there is no activity,
 * READY while any of the five fields is null, and DONE once all are set.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CreateViewTask implements PreWarmTask {
    public final PreWarmContainer container;
    public View mainView;
    public ViewHelper4 viewHelper;
    public View thirdView;
    public View secondView;
    public View fourthView;

    public CreateViewTask(PreWarmContainer preWarmContainer) {
        this.container = preWarmContainer;
    }

    @Override
    public final String prepare(PreWarmContext preWarmContext) {
        this.container.getClass();
        Activity activity = PreWarmContainer.getActivity();
        // Without an activity nothing is built and the empty tag is returned; checkState reports
        // PENDING in the same case.
        if (activity == null) {
            return "";
        }
        // Each field reuses its existing view, so a partial earlier run only inflates what is
        // missing.
        View view = this.mainView;
        if (view == null) {
            view = PageLayoutPrefetcher.inflate(R.layout.im, activity, null, false);
        }
        this.mainView = view;
        ViewHelper4 viewHelper4 = this.viewHelper;
        if (viewHelper4 == null) {
            viewHelper4 = new ViewHelper4();
        }
        this.viewHelper = viewHelper4;
        View view2 = this.secondView;
        if (view2 == null) {
            view2 = PageLayoutPrefetcher.inflate(R.layout.iz, activity, null, false);
        }
        this.secondView = view2;
        View view3 = this.thirdView;
        if (view3 == null) {
            view3 = PageLayoutPrefetcher.inflate(R.layout.iy, activity, null, false);
        }
        this.thirdView = view3;
        View view4 = this.fourthView;
        if (view4 == null) {
            view4 = PageLayoutPrefetcher.inflate(R.layout.feh, activity, null, false);
        }
        this.fourthView = view4;
        return getTag();
    }

    @Override
    public final TaskState4 checkState(PreWarmContext preWarmContext) {
        this.container.getClass();
        if (PreWarmContainer.getActivity() != null) {
            // All five holders are checked; any single null keeps the task READY so that prepare
            // runs again.
            for (Object obj : _0zQS.LJIIJJI(new Object[]{this.mainView, this.viewHelper, this.thirdView, this.secondView, this.fourthView})) {
                if (obj == null) {
                    return TaskState4.READY;
                }
            }
            return TaskState4.DONE;
        }
        return TaskState4.PENDING;
    }

    @Override
    public final String getTag() {
        return "IABPreWarm_createViewTask";
    }

    @Override
    public final PreWarmType getType() {
        return PreWarmType.COMMON;
    }
}
