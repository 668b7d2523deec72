/*
 * Fades an assem's list container out while its list is dragged or settling, and fades it back in
 * once the list goes idle. The fade-to-zero animator is kept on the assem in enterAnimator and the
 * fade-to-one animator in exitAnimator, and each branch checks or cancels the other before
 * starting its own. The assem therefore owns both animators, and this listener only reads and
 * replaces them.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;

public final class AutoScrollListener extends ScrollListenerBase {
    public final PowerList list;
    public final PcsServiceBioContentAssemV2 assem;
    /**
     * Cleared once the list is found unable to scroll either way; after that every callback
     * returns at once, and nothing in this class sets it back to true.
     */
    public boolean enabled = true;

    public AutoScrollListener(PowerList list, PcsServiceBioContentAssemV2 assem) {
        this.list = list;
        this.assem = assem;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (!this.enabled) return;

        // a list that cannot scroll never needs the fade
        if (!this.list.canScrollVertically(1) && !this.list.canScrollVertically(-1)) {
            this.enabled = false;
            return;
        }

        // RecyclerView scroll states: 0 is idle, 1 is dragging, 2 is settling; any other value
        // does nothing.
        if (state != 0) {
            if (state == 1 || state == 2) {
                PcsServiceBioContentAssemV2 assem = this.assem;
                ViewGroup container = assem.getListContainer();
                if (container != null) {
                    ValueAnimator anim = assem.enterAnimator;
                    // No second fade-out starts while one is still running, or when the container
                    // is already fully transparent or not visible.
                    if (anim != null && anim.isStarted()) return;
                    if (container.getAlpha() == 0.0f) return;
                    if (!ViewUtils.isVisible(container)) return;

                    ValueAnimator exitAnim = assem.exitAnimator;
                    if (exitAnim != null) {
                        exitAnim.cancel();
                    }

                    // A fade-in is cancelled first and its last animated value becomes the start,
                    // so a container caught at 0.6 fades out from 0.6 instead of jumping to 1;
                    // with no fade-in yet, the start is 1.
                    float startVal = 1.0f;
                    ValueAnimator ea = assem.exitAnimator;
                    if (ea != null) {
                        Object v = ea.getAnimatedValue();
                        if (v instanceof Float) {
                            startVal = (Float) v;
                        }
                    }

                    ValueAnimator a = ViewValueAnimatorFactory.create(container, startVal, 0.0f, 0L, new NoOpAction2());
                    a.start();
                    // Stored so the next drag or settle event sees it running and does not start
                    // another fade-out.
                    assem.enterAnimator = a;
                }
            }
        } else {
            PcsServiceBioContentAssemV2 assem = this.assem;
            ViewGroup container = assem.getListContainer();
            if (container != null) {
                ValueAnimator anim = assem.exitAnimator;
                // The idle branch does not cancel a running fade-out; it only skips when a fade-in
                // is already running, then animates 0 to 1 with a 400L argument and a
                // CancelAnimatorAction bound to the assem.
                if (anim != null && anim.isStarted()) return;

                ValueAnimator a = ViewValueAnimatorFactory.create(container, 0.0f, 1.0f, 400L, new CancelAnimatorAction(assem));
                a.start();
                assem.exitAnimator = a;
            }
        }
    }
}
