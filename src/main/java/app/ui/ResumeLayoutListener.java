/*
 * One-shot layout listener: on its first layout callback it unregisters itself, clears
 * VTreeBuildManager.hasLayout and requests a tree build. When isLaidOut was false at construction,
 * it first marks the lazily created snapshotter dirty. It then stores the given activity reference
 * as the cached one.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.nxet.vtree.v2.VTreeBuildManager;

import java.lang.ref.WeakReference;

public final class ResumeLayoutListener implements View.OnLayoutChangeListener {
    public final boolean isLaidOut;
    public final String reason;
    public final WeakReference activityRef;

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removing the listener first makes the callback run only once per registration.
        view.removeOnLayoutChangeListener(this);
        VTreeBuildManager.hasLayout = false;
        if (!this.isLaidOut) {
            ((ViewTreeSnapshotter) VTreeBuildManager.prepareDataLazy.getValue()).dirty = true;
        }
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onResume:").append(this.reason).append(",isLaidOut:").append(this.isLaidOut));
        VTreeBuildManager.requestBuildTree(false);
        VTreeBuildManager.cachedActivityRef = this.activityRef;
    }

    public ResumeLayoutListener(String reason, WeakReference activityRef, boolean laidOut) {
        this.isLaidOut = laidOut;
        this.reason = reason;
        this.activityRef = activityRef;
    }
}
