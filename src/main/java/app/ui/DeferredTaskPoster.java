/*
 * _0GHy subclass whose three overridden callbacks each hand a ViewTaskRunnable for the
 * SkylightList to HandlerHook.viewPost, instead of doing the work inline. The callbacks differ
 * only in the int code given to the runnable: 7, 10 and 8.
 */
package app.ui;

import X._0GHy;

import lambda.ViewTaskRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class DeferredTaskPoster extends _0GHy {
    public final SkylightList target;

    public DeferredTaskPoster(SkylightList skylightList) {
        this.target = skylightList;
    }

    @Override
    public final void LIZLLL(int i, int i2) {
        SkylightList skylightList = this.target;
        // The list is both the posting target and the runnable's subject.
        HandlerHook.viewPost(skylightList, new ViewTaskRunnable(skylightList, 7));
    }

    @Override
    public final void LJ(int i, int i2) {
        SkylightList skylightList = this.target;
        HandlerHook.viewPost(skylightList, new ViewTaskRunnable(skylightList, 10));
    }

    @Override
    public final void LJFF(int i, int i2) {
        SkylightList skylightList = this.target;
        HandlerHook.viewPost(skylightList, new ViewTaskRunnable(skylightList, 8));
    }
}
