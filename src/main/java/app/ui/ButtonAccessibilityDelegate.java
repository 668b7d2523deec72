/*
 * Makes accessibility services treat the host view as a button. onInitializeAccessibilityNodeInfo
 * picks a static handler using the kind fixed at construction. Each handler first lets the base
 * delegate fill the node info, then overwrites the class name with the Button class name. Kind 11
 * also sets a content description from a string resource. Any kind outside 0 to 17 gets only the
 * base behaviour. The static handlers reach the base implementation through a private bridge
 * method, because a static method cannot call super itself.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.ss.android.ugc.tiktok.lite.R;

// Accessibility delegate that reports its host as a Button; kind selects the variant.
public class ButtonAccessibilityDelegate extends AccessibilityDelegateBase {
    /**
     * Set once in the constructor and never changed, so one instance always follows the same
     * branch of the switch.
     */
    public final int kind;

    /**
     * No range check is made; an out-of-range value is accepted and simply reaches the default
     * branch later.
     */
    public ButtonAccessibilityDelegate(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // Each case returns right after its handler, so exactly one handler runs per call. For
        // example, kind 11 reaches the description variant, while kind 18 or -1 reaches the
        // default and the node keeps whatever class name the base step set.
        switch (kind) {
            case 0: onInitializeAsButton0(this, host, info); return;
            case 1: onInitializeAsButton1(this, host, info); return;
            case 2: onInitializeAsButton2(this, host, info); return;
            case 3: onInitializeAsButton3(this, host, info); return;
            case 4: onInitializeAsButton4(this, host, info); return;
            case 5: onInitializeAsButton5(this, host, info); return;
            case 6: onInitializeAsButton6(this, host, info); return;
            case 7: onInitializeAsButton7(this, host, info); return;
            case 8: onInitializeAsButton8(this, host, info); return;
            case 9: onInitializeAsButton9(this, host, info); return;
            case 10: onInitializeAsButton10(this, host, info); return;
            case 11: onInitializeAsButtonWithDescription(this, host, info); return;
            case 12: onInitializeAsButton12(this, host, info); return;
            case 13: onInitializeAsButton13(this, host, info); return;
            case 14: onInitializeAsButton14(this, host, info); return;
            case 15: onInitializeAsButton15(this, host, info); return;
            case 16: onInitializeAsButton16(this, host, info); return;
            case 17: onInitializeAsButton17(this, host, info); return;
            default: super.onInitializeAccessibilityNodeInfo(host, info); return;
        }
    }

    /**
     * The order matters: the base call runs first, so the class name written afterwards is the one
     * that remains on the node. Kinds 0 to 10 and 12 to 17 all use these same two steps.
     */
    public static final void onInitializeAsButton0(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        // Reporting Button's class name lets services announce the view as a button whatever its
        // real class is.
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton1(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton2(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton3(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton4(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton5(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton6(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton7(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton8(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton9(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton10(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    /**
     * The only handler that also changes the spoken label. After the same base call and class
     * name, it replaces whatever content description the base step left on the node with a string
     * resource.
     */
    public static final void onInitializeAsButtonWithDescription(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
        // The string is looked up through ResourceHelper4 on every call rather than being stored
        // in the delegate.
        info.setContentDescription(ResourceHelper4.getStringRes(R.string.b3b));
    }

    public static final void onInitializeAsButton12(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton13(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton14(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton15(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    public static final void onInitializeAsButton16(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    /**
     * This is the highest kind with its own case; a kind 18 would need both a new case in the
     * switch and a handler, or it falls to the default.
     */
    public static final void onInitializeAsButton17(ButtonAccessibilityDelegate self, View host, AccessibilityNodeInfoCompat info) {
        self.callSuperOnInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Button.class.getName());
    }

    /**
     * Bridge that lets the static handlers, which receive the instance as self, run the superclass
     * implementation. Calling self.onInitializeAccessibilityNodeInfo instead would dispatch back
     * into the switch and recurse without end.
     */
    private void callSuperOnInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
    }
}
