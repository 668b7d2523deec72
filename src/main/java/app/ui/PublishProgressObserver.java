/*
 * Observer that acts on a false boolean when the track count is zero or below: it schedules a
 * delayed runnable on the shared progress view's host view and then removes itself from that
 * view's live data.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.ui.publishprogress.PublishProgressDialogAddHelper;

public final class PublishProgressObserver implements Observer {

    @Override
    public final void onChanged(Object obj) {
        // A null value throws on unboxing; a true value or a positive track count leaves
        // everything unchanged.
        if (!((Boolean) obj).booleanValue() && PipTrackChecker.getTrackCount() <= 0) {
            AlphaView wv = PublishProgressDialogAddHelper.progressView;
            if (wv != null) {
                // The runnable runs about one second later on the host view's message queue.
                HandlerHook.viewPostDelay(wv.hostView, new ARunnableS98S0100000_13(wv, 130), 1000L);
            }
            // The progress view is read again before unregistering, so the observer is removed
            // from whichever view is current at that moment.
            AlphaView wv2 = PublishProgressDialogAddHelper.progressView;
            if (wv2 != null) {
                LiveData liveData = wv2.liveData;
                if (liveData != null) {
                    liveData.removeObserver(this);
                }
            }
        }
    }
}
