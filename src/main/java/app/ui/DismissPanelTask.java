/*
 * Runnable that clears LowActiveSwipeUpState.dismissRunnable and then asks the referenced feed
 * panel to dismiss its guide, between TraceLogger marks. Any Throwable is rethrown unless
 * ExceptionFilter.shouldSuppress accepts it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

import java.lang.ref.WeakReference;

public final class DismissPanelTask implements Runnable {
    /**
     * Weak, so a queued task does not keep the panel alive. Once the panel is collected, get
     * returns null and the dismiss step is skipped.
     */
    public final WeakReference<IBaseListFragmentPanel> panelRef;

    @Override
    public final void run() {
        TraceLogger.begin("LowActiveSwipeUpExperiment$DismissRunnableV1@bfe0.run");

        try {
            // Cleared first, so the static slot is emptied even when the panel is gone or
            // dismissGuide throws.
            LowActiveSwipeUpState.dismissRunnable = null;
            IBaseListFragmentPanel panel = (IBaseListFragmentPanel)panelRef.get();
            if (panel != null) {
                panel.dismissGuide();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e))
            {
                throw e;
            }
        }
        TraceLogger.end("LowActiveSwipeUpExperiment$DismissRunnableV1@bfe0.run");
   }

   public DismissPanelTask(WeakReference<IBaseListFragmentPanel> panelRef) {
       this.panelRef = panelRef;
   }
}
