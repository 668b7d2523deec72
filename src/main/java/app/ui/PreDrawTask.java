/*
 * Runs work at the first draw of a view, when its size and screen position are known. kind chooses
 * among four handlers, which share the owner and extra payloads. Each handler detaches this task
 * through ViewUtils5.removePreDrawListener. Kind 1 first waits until the view has a positive
 * height. Every known kind returns true so the frame is drawn, and an unknown kind returns false,
 * which cancels that drawing pass.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.tux.system.TuxImmersionBar;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.ChooseCoverActivity;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PreDrawTask implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public Object owner;
    public Object extra;

    public PreDrawTask(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: return animateOffsets(this);
            case 1: return applyHeightOnDraw(this);
            case 2: return startSceneAnimOnDraw(this);
            case 3: return applyBarOnDraw(this);
            default: return false;
        }
    }

    // Slides every view from its previous screen position back to where it is laid out now.
    public static final boolean animateOffsets(PreDrawTask data) {
        // The task detaches before animating, so the animations start only on the first pre-draw.
        // extra maps each View to its earlier screen Y.
        ViewUtils5.removePreDrawListener(((AnimatedListLayout) data.owner).getViewTreeObserver(), data);
        AnimatedListLayout this_ = (AnimatedListLayout) data.owner; Map itemToOffset = (Map) data.extra;
        // One buffer is reused for every view, and getLocationOnScreen overwrites it on each pass.
        int[] location = new int[2];

        for (Map.Entry entry : (Set<Map.Entry>) itemToOffset.entrySet()) {
            View view = (View) entry.getKey();
            int offset = ((Number) entry.getValue()).intValue();
            view.getLocationOnScreen(location);
            // The offset is the old Y minus the new Y. A view that was at 300 and is now laid out
            // at 200 gets translationY 100, so it is drawn at its old spot and then eased to 0
            // over 500 ms on a (0.32, 0.94, 0.6, 1.0) Bezier curve. Views that did not move are
            // skipped.
            float translationY = offset - location[1];
            if (translationY != 0.0F) {
                ViewUtils5.setTranslationY(view, translationY);
                if (translationY != 0.0F) {
                    TranslationYState state = new TranslationYState(translationY, 0.0F);
                    List states = Collections.singletonList(new MotionState("position", state));
                    BezierParam param = new BezierParam(
                            new Dimension(0.32F), new Dimension(0.94F), new Dimension(0.6F), new Dimension(1.0F), 500L);
                    MotionModel model = new MotionModel(CurveType.BEZIER, param, states);
                    Releasable releasable = new Releasable(this_.getContext(), view, model, false);
                    ((ArrayList) this_.pendingMotions).add(releasable);
                    releasable.startMotion(true);
                }
            }
        }

        return true;
    }

    /**
     * Kind 3. owner is the view being drawn and extra is the ChooseCoverActivity. That activity's
     * immersion bar gets navigation bar colour R.attr.yw, is enabled, and is then applied.
     */
    public static final boolean applyBarOnDraw(PreDrawTask data) {
        ViewUtils5.removePreDrawListener(((View) data.owner).getViewTreeObserver(), data);
        TuxImmersionBar bar = ImmersionBarManager.getActivityBar((ChooseCoverActivity) data.extra);
        bar.setNavigationBarColorRes(R.attr.yw);
        bar.config.setEnabled(true);
        bar.apply();
        return true;
    }

    /**
     * Kind 2 starts the scene animation first and then detaches from the View held in extra.
     */
    public static final boolean startSceneAnimOnDraw(PreDrawTask data) {
        ((MvChoosePhotoScene) data.owner).startChoosePhotoSceneAnim();
        ViewUtils5.removePreDrawListener(((View) data.extra).getViewTreeObserver(), data);
        return true;
    }

    public static final boolean applyHeightOnDraw(PreDrawTask data) {
        float height = (float) ((View) data.owner).getHeight();
        // A height of 0 or less means the view has not been measured yet. Returning true without
        // detaching lets the check run again on the next pre-draw.
        if (height <= 0.0F) {
            return true;
        } else {
            ViewUtils5.removePreDrawListener(((View) data.owner).getViewTreeObserver(), data);
            // heightApplied stops the view from being shifted twice. The shift moves the view down
            // by its own height, so a 400 px view gets translationY 400.
            if (!((AutoPickPanelScene) data.extra).heightApplied) {
                ViewUtils5.setTranslationY((View) data.owner, height);
                ((AutoPickPanelScene) data.extra).heightApplied = true;
            }
            return true;
        }
    }
}
