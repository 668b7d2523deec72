/*
 * Contract for a host of an interaction fragment: lifecycle hooks, height and layout notices,
 * remind messages, touch handling, and access to the fragment and its interaction controller.
 */
package app.ui;

import android.view.MotionEvent;

import com.bytedance.android.livesdk.model.message.RemindMessage;
import com.bytedance.android.livesdk.ui.BaseFragment;

public interface FragmentHost4 {
    void onPause();

    void onHeightChanged(int height);

    TouchInterceptLayout getInteractionController();

    void onResume3();

    boolean isInteractive();

    BaseFragment getFragment();

    void onDismiss();

    void onRemind(RemindMessage message);

    boolean onTouchEvent(MotionEvent event);

    void onLayoutReady();
}
