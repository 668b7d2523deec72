/*
 * Watches views being attached to and detached from windows, with kind choosing the handler. Kind
 * 0 acts on detach only: it lowers a per-fragment usage count kept in the shared
 * IMStackingViewAssem.viewIdUsage map, then unregisters itself, so it fires once per registration.
 * Kinds 1 and 2 behave the same way: on attach they set isFullSpan on the parent's
 * FullSpanLayoutParams.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.input.components.misc.IMStackingViewAssem;

import java.util.concurrent.ConcurrentHashMap;

public class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int kind;

    public AttachStateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (kind) {
            case 0:
                onViewAttachedToWindow(this, view);
                break;
            case 1:
                onViewAttachedToWindow_1(this, view);
                break;
            case 2:
                onViewAttachedToWindow_2(this, view);
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (kind) {
            case 0:
                onViewDetachedFromWindow(this, view);
                break;
            case 1:
                onViewDetachedFromWindow_1(this, view);
                break;
            case 2:
                onViewDetachedFromWindow_2(this, view);
                break;
        }
    }

    public static void onViewAttachedToWindow(AttachStateListener _this, View v) {
    }

    public static void onViewDetachedFromWindow(AttachStateListener _this, View v) {
        // When no fragment is found for the view, the count map is left alone, but the listener is
        // still removed below.
        final Fragment fragment = FragmentFinder.findFragment(v);
        if (fragment != null) {
            // The fragment's hashCode is the map key, so every view under the same fragment shares
            // one count.
            int fragmentId = fragment.hashCode();

            // Decrement usage count
            ConcurrentHashMap<Integer, Integer> usageMap = IMStackingViewAssem.viewIdUsage;
            Integer count = usageMap.get(fragmentId);
            if (count != null) {
                // Example: a count of 3 becomes 2, while a count of 1 or lower removes the entry,
                // so the map never keeps a zero. A missing entry stays missing.
                if (count > 1) {
                    usageMap.put(fragmentId, count - 1);
                } else {
                    usageMap.remove(fragmentId);
                }
            }
        }
        // After this, a later reattach of the same view no longer reaches this listener unless it
        // is added again.
        v.removeOnAttachStateChangeListener(_this);
    }

    public static void onViewAttachedToWindow_1(AttachStateListener _this, View v) {
        ViewParent parent = v.getParent();
        // The params read belong to the parent view itself, not to v. A parent that is not a
        // ViewGroup, or no parent at all, gives null, and nothing changes.
        ViewGroup.LayoutParams params = parent instanceof ViewGroup ? ((View) parent).getLayoutParams() : null;

        if (params instanceof FullSpanLayoutParams) {
            //noinspection ConstantConditions
            ((FullSpanLayoutParams) params).isFullSpan = true;
        }
    }

    public static void onViewDetachedFromWindow_1(AttachStateListener _this, View v) {
    }

    public static void onViewAttachedToWindow_2(AttachStateListener _this, View v) {
        ViewParent parent = v.getParent();
        ViewGroup.LayoutParams params = parent instanceof ViewGroup ? ((View) parent).getLayoutParams() : null;

        if (params instanceof FullSpanLayoutParams) {
            //noinspection ConstantConditions
            ((FullSpanLayoutParams) params).isFullSpan = true;
        }
    }

    public static void onViewDetachedFromWindow_2(AttachStateListener _this, View v) {
    }
}
