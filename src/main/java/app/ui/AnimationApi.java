/*
 * Scene API to animate a view, play a named animation with a callback, cancel, and set duration.
 */
package app.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AnimationApi extends SceneApi {
    void animateView(View view);

    void cancelAnimation();

    void playAnimation(String str, Function0<Unit> function0);

    void setAnimationDuration(int i);
}
