/*
 * Accessibility delegate for a feed video cell. When shouldHideSkyLight holds for the cell's
 * ability host and event type, the node shows only a fixed description and a click action, and a
 * click posts A11yHideSkyLightEvent. Otherwise the node carries the caption as its state and the
 * caption action, a click toggles playback and the caption, and any other action id goes to
 * FeedToolActionTask through BoolStore2.dispatch.
 */
package app.ui;

import Y.AccessibilityStateRunnable;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.adapter.VideoViewCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedCellAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * The cell whose state, caption and player controller every callback reads.
     */
    public final VideoViewCell cell;

    public FeedCellAccessibilityDelegate(VideoViewCell videoViewCell) {
        this.cell = videoViewCell;
    }

    @Override // app.ui.AccessibilityDelegateBase
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat);
        String eventType = this.cell.getEventType();
        SearchTreeEntry searchTreeEntry = this.cell.abilityHost;
        // The hidden case replaces all other node content and returns early, so no caption,
        // caption action or deferred setup is applied.
        if (SafeLazyLoadTrigger.shouldHideSkyLight(searchTreeEntry, eventType)) {
            String string = this.cell.getResourceString(R.string.b0m);
            accessibilityNodeInfoCompat.setContentDescription(string);
            // 16 is the platform click action id.
            accessibilityNodeInfoCompat.addAction(16);
            return;
        }
        String str = this.cell.captionText;
        // A null caption leaves the state description unset, and a null captionSpan likewise adds
        // no action.
        if (str != null) {
            accessibilityNodeInfoCompat.setStateDescription(str);
        }
        AccessibilityAction2 accessibilityAction2 = this.cell.captionSpan;
        if (accessibilityAction2 != null) {
            accessibilityNodeInfoCompat.addAction(accessibilityAction2);
        }
        // The remaining node setup is handed to an AccessibilityStateRunnable that holds this
        // delegate and the node.
        BoolStore2.dispatch(new AccessibilityStateRunnable(this, accessibilityNodeInfoCompat, 3), true);
    }

    /**
     * Both branches end in super, so the base handling and its return value apply to every action
     * id.
     */
    @Override // app.ui.AccessibilityDelegateBase
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        if (i == 16) {
            String eventType = this.cell.getEventType();
            SearchTreeEntry searchTreeEntry = this.cell.abilityHost;
            if (!SafeLazyLoadTrigger.shouldHideSkyLight(searchTreeEntry, eventType)) {
                // A ready cell resumes and any other cell pauses; isReady is read again after the
                // player call to choose the caption update.
                if (this.cell.isReady) {
                    VideoViewCell.getPlayerController(this.cell).tryResumePlay();
                } else {
                    VideoViewCell.getPlayerController(this.cell).pause();
                }
                this.cell.updateCaptionText(!this.cell.isReady);
            } else {
                EventBus2.post(new A11yHideSkyLightEvent());
            }
            return super.performAccessibilityAction(view, i, bundle);
        }
        // Every id other than click goes to FeedToolActionTask, which ignores ids it does not map.
        BoolStore2.dispatch(new FeedToolActionTask(this, i), true);
        return super.performAccessibilityAction(view, i, bundle);
    }
}
