/*
 * Runs a piece of work after one layout pass of a view tree, then detaches itself. One listener
 * class covers three jobs. kind picks which static handler onGlobalLayout calls, and owner and
 * extra carry that handler's two inputs, whose runtime types depend on kind. Each handler removes
 * this task from the ViewTreeObserver and also passes it to
 * ViewTreeObserverRegistry.unregisterObserver. Kind 0 removes itself before running its callback,
 * and kinds 1 and 2 remove themselves after their work.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene;
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollAssemBase;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public class GlobalLayoutTask implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set once in the constructor. A value other than 0, 1 or 2 makes onGlobalLayout do nothing,
     * and the listener then stays attached.
     */
    public final int kind;
    /**
     * Untyped payloads that each handler casts. Passing the wrong type for the kind fails with a
     * ClassCastException on the first layout pass.
     */
    public Object owner;
    public Object extra;

    public GlobalLayoutTask(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 0: runAfterCategoryLayout(this); break;
            case 1: updateScrollPosition(this); break;
            case 2: dismissTipOnLayout(this); break;
        }
    }

    /**
     * Kind 2. owner must be an AutoScrollAssemBase and extra the View whose observer holds this
     * task. A null tipDialog is skipped, but the listener is still removed.
     */
    public static final void dismissTipOnLayout(GlobalLayoutTask data) {
        Popup2 tip = ((AutoScrollAssemBase) data.owner).tipDialog;
        if (tip != null) tip.dismiss();

        ViewTreeObserver observer = ((View) data.extra).getViewTreeObserver();
        if (observer != null) {
            observer.removeOnGlobalLayoutListener(data);
            ViewTreeObserverRegistry.unregisterObserver(observer, data, ViewTreeObserver.OnGlobalLayoutListener.class);
        }
    }

    public static final void updateScrollPosition(GlobalLayoutTask data) {
        AlbumPreviewScene this_ = (AlbumPreviewScene) data.owner;

        // A clipLength of 0 means none has been set, so the model's clipDuration becomes the value
        // used by both ratios below.
        if (this_.clipLength == 0L) {
            this_.clipLength = ((TikTokMediaModel) data.extra).clipDuration;
        }

        // Both values are fractions of the scroll range. With clipLength 15000, selectedDuration
        // 60000 and a range of 1000, scrollStart is 250. A clipPosition of 30000 in media lasting
        // 60000 gives 500.
        float scrollStart = (float) this_.clipLength / this_.selectedDuration
                * this_.videoClipView.getScrollRange();

        int scrollY = (int) ((float) this_.clipPosition / this_.selectedMedia.duration
                * this_.videoClipView.getScrollRange());

        this_.videoClipView.updateScrollWidth((int) scrollStart, scrollY);

        // Preview work runs only when the media has a selectIndex of zero or more, or in editor
        // pro replace mode. The clip range is startTime to startTime plus clipLength, so 2000 and
        // 15000 give the pair (2000, 17000).
        if (((TikTokMediaModel) data.extra).selectIndex >= 0 || this_.pageConfig.isEditorProReplace) {
            this_.refreshMediaSelector();

            PreviewVideoScene previewScene = this_.getPreviewScene();
            if (previewScene != null) {
                Pair range = new Pair(
                        ((TikTokMediaModel) data.extra).startTime,
                        (int) (((TikTokMediaModel) data.extra).startTime + this_.clipLength));
                previewScene.setClipRange(range);
            }

            PreviewVideoScene previewScene2 = this_.getPreviewScene();
            if (previewScene2 != null) {
                previewScene2.updatePreview();
            }
            this_.startClipProgressLoop();
        }

        // The listener is removed only after the scroll update, so this handler acts on a single
        // layout pass.
        ViewTreeObserver clipObserver =
                (this_.videoClipView != null ? this_.videoClipView : (View) null).getViewTreeObserver();
        if (clipObserver != null) {
            clipObserver.removeOnGlobalLayoutListener(data);
            ViewTreeObserverRegistry.unregisterObserver(clipObserver, data, ViewTreeObserver.OnGlobalLayoutListener.class);
        }

        // Reported only once per scene.
        if (this_.pageConfig.isEditorProReplace && !this_.clipTrackingEnabled) {
            Bundle bundle = (Bundle) this_.lazyDataProvider.getValue();
            EventParams7 params = EventReporter12.buildParams(bundle, String.valueOf(this_.clipLength));
            if (params != null) {
                EventTracker43.trackEventAll("choose_longer_video_replace_preview", params.params);
            }
            // The flag is set even when buildParams returns null, so the event is not attempted
            // again for this scene.
            this_.clipTrackingEnabled = true;
        }
    }

    /**
     * Kind 0 detaches first and then calls the Function0 in extra. The callback runs once, and it
     * still runs when categoryRecyclerView is null.
     */
    public static final void runAfterCategoryLayout(GlobalLayoutTask data) {
        View categoryView = ((AutoCutPanelFragment) data.owner).categoryRecyclerView;
        if (categoryView != null) {
            ViewTreeObserver observer = categoryView.getViewTreeObserver();
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(data);
                ViewTreeObserverRegistry.unregisterObserver(observer, data, ViewTreeObserver.OnGlobalLayoutListener.class);
            }
        }
        ((Function0) data.extra).invoke();
    }
}
