/*
 * Contract for placing a float window view: an id, an attach hook and a constraint step.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.game.broadcast.bgbroadcast.ConstraintFloatWindowLayout;

public interface FloatWindowLayoutStrategy {
    void attach(ConstraintFloatWindowLayout layout);

    void applyConstraints(int targetId, int anchorId, View view);

    int getResId();
}
