/*
 * Routes animation end and cancel events to a handler picked by the id given at construction, with
 * obj holding the target that the handler casts to its expected type. Ids 0 and 1 set the
 * image-out or theme-out flag on an AutoPickPanelScene and then ask the scene to check its
 * animations. Id 2 publishes a VideoIntroFragment step through its live data, and id 3 hides a
 * text view. Cancel handlers do nothing, and ids outside 0 to 3 are ignored.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

/**
 * 策略模式的回调实现
 */
public class AnimEndCallback implements MotionCallback {

    public final int id;//策略模式下的唯一识别
    /**
     * Its runtime type must match the id: a scene for 0 and 1, a fragment for 2, a TuxTextView for
     * 3. Otherwise the handler's cast throws ClassCastException.
     */
    public Object obj;

    public AnimEndCallback(Object object, int id) {
        this.id = id;
        this.obj = object;
    }

    @Override
    public final void onEnd(AnimatedFraction animatedFraction) {
        switch (id) {
            case 0:
                onLampOutEnd(this, animatedFraction);
                break;
            case 1:
                onThemeOutEnd(this, animatedFraction);
                break;
            case 2:
                advanceIndex(this, animatedFraction);
                break;
            case 3:
                hideTextView(this, animatedFraction);
                break;
        }
    }

    @Override
    public final void onCancel(AnimatedFraction animatedFraction) {
        switch (id) {
            case 0:
                onLampOutCancel(this, animatedFraction);
                break;
            case 1:
                onThemeOutCancel(this, animatedFraction);
                break;
            case 2:
                advanceIndexCancel(this, animatedFraction);
                break;
            case 3:
                hideTextViewCancel(this, animatedFraction);
                break;
        }
    }

    public static final void onLampOutEnd(AnimEndCallback o, AnimatedFraction animatedFraction) {//0
        ToolsLog.infoTagged(LogTag3.AUTO_PICK_PANEL, "AutoPickPanelScene", "[Anim] Image out END");
        AutoPickPanelScene scene = (AutoPickPanelScene) o.obj;
        // The flag is set before checkAnimationsDone runs, so the check already sees this
        // animation as finished.
        scene.imageOutDone = true;
        scene.checkAnimationsDone();
    }

    public static final void onThemeOutEnd(AnimEndCallback o, AnimatedFraction animatedFraction) {//1
        ToolsLog.infoTagged(LogTag3.AUTO_PICK_PANEL, "AutoPickPanelScene", "[Anim] Theme out END");
        AutoPickPanelScene scene = (AutoPickPanelScene) o.obj;
        scene.themeOutDone = true;
        scene.checkAnimationsDone();
    }

    public static final void advanceIndex(AnimEndCallback o, AnimatedFraction animatedFraction) {//2
        VideoIntroFragment fragment = (VideoIntroFragment) o.obj;
        // Because the increment is postfix, the live data gets the step before it is incremented.
        // For example, with animationStep at 0 it publishes 0 and leaves the field at 1.
        fragment.statusLiveData.setValue(fragment.animationStep++);
    }

    public static final void hideTextView(AnimEndCallback o, AnimatedFraction animatedFraction) {//3
        TuxTextView tuxTextView = (TuxTextView) o.obj;
        // 8 is the value of the platform's View.GONE constant.
        ViewUtils5.setViewVisibility(tuxTextView, 8);
    }

    /**
     * A cancelled out-animation leaves the scene's done flag unset, so it never triggers
     * checkAnimationsDone from here.
     */
    public static final void onLampOutCancel(AnimEndCallback o, AnimatedFraction animatedFraction) {}//0

    public static final void onThemeOutCancel(AnimEndCallback o, AnimatedFraction animatedFraction) {}//1

    public static final void advanceIndexCancel(AnimEndCallback o, AnimatedFraction animatedFraction) {}//2

    public static final void hideTextViewCancel(AnimEndCallback o, AnimatedFraction animatedFraction) {}//3
}
