/*
 * Updates the publish controls of a VideoPublishContainerScene whenever an androidx Observer
 * receives a value, with the constructor's type picking one of two handlers. Both handlers hide
 * the tip view. When their Boolean signal is true they disable publishing and hide the option
 * view. When it is false they restore both from the two int flags captured at construction, where
 * zero means enabled or visible. Handler 0 also passes the signal to updateSyncState, and handler
 * 1 shows or hides the hint view instead.
 */
package Y;

import android.view.View;
import app.ui.ViewUtils5;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.shortvideo.ui.VideoPublishContainerScene;

import kotlin.Pair;

public class AObserverS24S0102000_15 implements Observer {
    // Selects which handler onChanged runs.
    public final int $t;
    /**
     * Scene whose views and setters both handlers drive; it is cast back on every call.
     */
    public Object l0;
    /**
     * Zero re-enables publishing when the signal is false; any other value keeps it disabled.
     */
    public int i1;
    /**
     * Zero makes the option view visible when the signal is false; any other value keeps it
     * hidden.
     */
    public int i2;

    public AObserverS24S0102000_15(VideoPublishContainerScene scene, int publishFlag, int optionFlag, int type) {
        this.$t = type;
        this.l0 = scene;
        this.i1 = publishFlag;
        this.i2 = optionFlag;
    }

    /**
     * value is a Pair: the first Boolean selects the branch, and the second is passed unchanged to
     * updateSyncState. The tip view gets visibility GONE in both branches.
     */
    public static final void onChanged$0(AObserverS24S0102000_15 observer, Object value) {
        VideoPublishContainerScene videoPublishContainerScene = (VideoPublishContainerScene) observer.l0;
        int publishFlag = observer.i1;
        int optionFlag = observer.i2;
        Pair pair = (Pair) value;
        // The pair's first element must be a non-null Boolean, because it is unboxed here.
        boolean first = ((Boolean) pair.getFirst()).booleanValue();
        // A true signal ignores both stored flags and locks publishing and the option view off.
        if (first) {
            Boolean off = Boolean.FALSE;
            TextView tipView = videoPublishContainerScene.tipTextView;
            if (tipView != null) {
                ViewUtils5.setVisibility(tipView, View.GONE);
            }
            videoPublishContainerScene.setPublishEnabled(off);
            VideoPublishContainerScene.setViewVisible(videoPublishContainerScene.optionView, off);
            // The locked branch reports TRUE as the first argument, and the other branch reports
            // FALSE.
            videoPublishContainerScene.updateSyncState(Boolean.TRUE, (Boolean) pair.getSecond());
            return;
        }
        TextView tipView = videoPublishContainerScene.tipTextView;
        if (tipView != null) {
            ViewUtils5.setVisibility(tipView, View.GONE);
        }
        // For example, publishFlag 0 gives setPublishEnabled(true) and publishFlag 3 gives false.
        videoPublishContainerScene.setPublishEnabled(publishFlag == 0);
        VideoPublishContainerScene.setViewVisible(videoPublishContainerScene.optionView, optionFlag == 0);
        videoPublishContainerScene.updateSyncState(Boolean.FALSE, (Boolean) pair.getSecond());
    }

    /**
     * value is a single non-null Boolean. True turns off publishing and the option view and sets
     * the hint view's visibility to VISIBLE. False restores both from the stored flags and sets the hint
     * to GONE.
     */
    public static final void onChanged$1(AObserverS24S0102000_15 observer, Object value) {
        VideoPublishContainerScene videoPublishContainerScene = (VideoPublishContainerScene) observer.l0;
        int publishFlag = observer.i1;
        int optionFlag = observer.i2;
        // A null value throws here when it is unboxed.
        boolean booleanValue = ((Boolean) value).booleanValue();
        if (booleanValue) {
            Boolean off = Boolean.FALSE;
            TextView tipView = videoPublishContainerScene.tipTextView;
            if (tipView != null) {
                ViewUtils5.setVisibility(tipView, View.GONE);
            }
            videoPublishContainerScene.setPublishEnabled(off);
            VideoPublishContainerScene.setViewVisible(videoPublishContainerScene.optionView, off);
            TextView hintView = videoPublishContainerScene.hintTextView;
            if (hintView != null) {
                ViewUtils5.setVisibility(hintView, View.VISIBLE);
                return;
            }
            return;
        }
        TextView tipView = videoPublishContainerScene.tipTextView;
        if (tipView != null) {
            ViewUtils5.setVisibility(tipView, View.GONE);
        }
        videoPublishContainerScene.setPublishEnabled(publishFlag == 0);
        // booleanValue is always false on this path, so this reduces to optionFlag == 0.
        VideoPublishContainerScene.setViewVisible(videoPublishContainerScene.optionView, optionFlag == 0 ? true : booleanValue);
        TextView hintView = videoPublishContainerScene.hintTextView;
        if (hintView != null) {
            ViewUtils5.setVisibility(hintView, View.GONE);
        }
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.$t) {
            case 0:
                onChanged$0(this, value);
                return;
            case 1:
                onChanged$1(this, value);
                return;
            // Type values other than 0 and 1 ignore the change.
            default:
                return;
        }
    }
}
