/*
 * Fills in accessibility node info and handles accessibility actions for several unrelated views,
 * and the kind passed at construction picks the behaviour. The component field is cast to a
 * different class in each branch, so the kind and the component type must match or the cast throws
 * ClassCastException. Every branch first runs the base delegate's node setup and then adds its own
 * state, description, class name or action on top. Only kind 0 overrides action handling; the
 * other kinds keep the base delegate's action behaviour.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.aweme.feed.collection.sub.component.VideoAccessibilityComponent;
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility;

// Accessibility delegate whose kind selects the component and the node info it fills in.
public class AccessibilityCallback extends AccessibilityDelegateBase {

    /**
     * Fixed at construction. Values 0 to 3 pick a branch in onInitializeAccessibilityNodeInfo, and
     * any other value falls back to the base behaviour.
     */
    public final int kind;
    // per-kind target receiver: VideoAccessibilityComponent (kind 0),
    // EditCaptionFontScene (kinds 1/2), AnchorDiffItem (kind 3).
    public Object component;

    public AccessibilityCallback(Object component, int kind) {
        super();
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0: applyAccessibilityStateAndAction(this, host, info); return;
            case 1: applyFontLabelDescription(this, host, info); return;
            case 2: applyTitleLabelDescription(this, host, info); return;
            case 3: applyAnchorDescriptionButton(this, host, info); return;
            default: super.onInitializeAccessibilityNodeInfo(host, info); return;
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Kinds 1 to 3 add no custom action handling, so every action they receive goes straight
        // to the base delegate.
        if (kind != 0) {
            return super.performAccessibilityAction(host, action, args);
        }

        return performToggleAction(this, host, action, args);
    }

    // component = VideoAccessibilityComponent; kind 0: adds accessibilityLabel as state description and the accessibilityDelegate action.
    public static final void applyAccessibilityStateAndAction(AccessibilityCallback self, View host, AccessibilityNodeInfoCompat info) {
        // The base setup runs first, so the state description and action added below are layered
        // onto the default node info.
        self.superOnInitializeAccessibilityNodeInfo(host, info);
        VideoAccessibilityComponent videoComponent = (VideoAccessibilityComponent)self.component;
        String stateDescription = videoComponent.accessibilityLabel;
        // A null label leaves whatever state description the base setup produced.
        if (stateDescription != null) {
            info.setStateDescription(stateDescription);
        }

        VideoAccessibilityAction accessibilityAction = ((VideoAccessibilityComponent)self.component).accessibilityDelegate;
        if (accessibilityAction != null) {
            info.addAction(accessibilityAction);
        }
    }

    // component = EditCaptionFontScene; kind 1: sets fontLabel as contentDescription.
    public static final void applyFontLabelDescription(AccessibilityCallback self, View host, AccessibilityNodeInfoCompat info) {
        self.superOnInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(((EditCaptionFontScene)self.component).fontLabel);
    }

    // component = EditCaptionFontScene; kind 2: sets titleLabel as contentDescription.
    public static final void applyTitleLabelDescription(AccessibilityCallback self, View host, AccessibilityNodeInfoCompat info) {
        self.superOnInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(((EditCaptionFontScene)self.component).titleLabel);
    }

    // component = AnchorDiffItem; kind 3: sets anchor-title contentDescription, Button class name, and ACTION_CLICK.
    public static final void applyAnchorDescriptionButton(AccessibilityCallback self, View host, AccessibilityNodeInfoCompat info) {
        self.superOnInitializeAccessibilityNodeInfo(host, info);
        AnchorDiffItem anchorItem = (AnchorDiffItem)self.component;
        AnchorInfo5 anchor = anchorItem.anchor;
        // The empty string is the fallback when there is no anchor or the anchor has no title, so
        // the content description is never set to null.
        String description = "";
        if (anchor != null) {
            String title = anchor.getTitle();
            if (title != null) {
                description = title;
            }
        }

        info.setContentDescription(description);
        Class buttonClass = Button.class;
        // Reporting the Button class name lets accessibility services treat the view as a button.
        // The 16 on the next line is AccessibilityNodeInfo.ACTION_CLICK, which makes the node
        // clickable.
        info.setClassName(buttonClass.getName());
        info.addAction(16);
    }

    // component = VideoAccessibilityComponent; kind 0: on a click action, resumes playback if isAccessibilityOn is set, else pauses it, then flips the flag; defers to super.performAccessibilityAction.
    public static final boolean performToggleAction(AccessibilityCallback self, View host, int action, Bundle args) {
        // Only ACTION_CLICK (16) toggles playback. Every action, clicks included, still reaches
        // the base delegate on the last line, and that result is returned.
        if (action == 16) {
            VideoAccessibilityComponent videoComponent = (VideoAccessibilityComponent)self.component;
            // The flag is read before it is flipped. When it is true, playback resumes and the
            // flag becomes false; when it is false, playback pauses and the flag becomes true.
            if (videoComponent.isAccessibilityOn) {
                // contentAbility may yield null. In that case only the flag changes below.
                IPlayerComponentAbility player = (IPlayerComponentAbility)videoComponent.contentAbility.getValue();
                if (player != null) {
                    player.tryResumePlay();
                }
            } else {
                IPlayerComponentAbility player = (IPlayerComponentAbility)videoComponent.contentAbility.getValue();
                if (player != null) {
                    player.pausePlay();
                }
            }

            VideoAccessibilityComponent toggledComponent = (VideoAccessibilityComponent)self.component;
            toggledComponent.setAccessibilityEnabled(!toggledComponent.isAccessibilityOn);
        }

        return self.superPerformAccessibilityAction(host, action, args);
    }

    /**
     * This bridge lets the static helpers, which cannot use super themselves, reach the base
     * implementation.
     */
    private void superOnInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }

    private boolean superPerformAccessibilityAction(View host, int action, Bundle args) {
        return super.performAccessibilityAction(host, action, args);
    }
}
