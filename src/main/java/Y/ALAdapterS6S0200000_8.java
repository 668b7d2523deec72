/*
 * Runs one of several UI side effects when an Android animation starts, ends or is cancelled, with
 * the integer type fixed at construction choosing the branch in each callback. arg0 and arg1 are
 * untyped and are cast inside each branch to whatever that type expects, so the creator must pair
 * the type with matching objects. A type with no branch in a given callback falls through to the
 * superclass method. Types 0, 7 and 8 react to both cancel and end through shared private helpers,
 * so their cleanup runs however the animation stops.
 */
package Y;

import X._154m;

import app.ui.ActionHolder2;
import app.ui.AnimationOwner;
import app.ui.BounceGuideView;
import app.ui.CutoutPanelController;
import app.ui.EditorProPrefs;
import app.ui.KeyboardState;
import app.ui.LayoutSizes;
import app.ui.LogTag2;
import app.ui.PanelStateListener;
import app.ui.PreviewPanelApi;
import app.ui.SceneHost6;
import app.ui.SlideAdjustGuide;
import app.ui.SlotVisibility;
import app.ui.StringBuilderUtils;
import app.ui.TextPanelLayoutHelper;
import app.ui.TextStickerConverter;
import app.ui.ToolsLog;
import app.ui.ViewUtils5;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment;
import com.ss.android.ugc.gamora.editorpro.guidance.BaseFuncItemGuideController;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ALAdapterS6S0200000_8 extends AnimatorListenerAdapter {
    public final int type;
    /**
     * Meaning depends on type; a wrong pairing fails with ClassCastException at the cast in the
     * branch that runs.
     */
    public Object arg0;
    public Object arg1;

    public ALAdapterS6S0200000_8(Object obj, Object obj2, int i) {
        this.type = i;
        this.arg0 = obj;
        this.arg1 = obj2;
    }

    /**
     * Type 0: arg0 is the _154m that the listener is attached to. Detaching first keeps this
     * listener from firing again on that object before the Function0 in arg1 runs.
     */
    private final void removeListenerAndInvoke(Animator animator) {
        ((_154m) this.arg0).removeAnimatorListener(this);
        ((Function0) this.arg1).invoke();
    }

    /**
     * Type 7: hides the panel (8 is View.GONE). A scene that is not a SceneHost6 reaches
     * hasCaptionScene as null. The g02 view is made visible (0) only when that check is false and
     * the scene and view both exist.
     */
    private final void restoreCaptionViews(Animator animator) {
        SceneHost6 sceneHost;
        ViewUtils5.setVisibility(8, ((TextPanelLayoutHelper) this.arg0).panelView);
        Scene scene = ((TextPanelLayoutHelper) this.arg0).scene;
        if (scene instanceof SceneHost6) {
            sceneHost = (SceneHost6) scene;
        } else {
            sceneHost = null;
        }
        if (!TextStickerConverter.hasCaptionScene(sceneHost)) {
            Scene scene2 = ((TextPanelLayoutHelper) this.arg0).scene;
            if (scene2 != null) {
                View findViewById = scene2.findViewById(R.id.g02);
                if (findViewById != null) {
                    ViewUtils5.setVisibility(0, findViewById);
                }
            }
        }
    }

    /**
     * Type 8 stores its objects the other way round from type 0: the controller is in arg0 and the
     * _154m is in arg1. The guide listener is told of the hide before finishGuide runs.
     */
    private final void hideGuide(Animator animator) {
        ((_154m) this.arg1).removeAnimatorListener(this);
        ((BaseFuncItemGuideController) this.arg0).guideListener.onHide();
        ((BaseFuncItemGuideController) this.arg0).finishGuide();
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                removeListenerAndInvoke(animator);
                return;
            // Cancel skips the Function0 in arg1 for type 7; that callback runs only from
            // onAnimationEnd.
            case 7:
                restoreCaptionViews(animator);
                return;
            case 8:
                hideGuide(animator);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        ViewGroup.LayoutParams layoutParams;
        int i;
        switch (this.type) {
            case 0:
                removeListenerAndInvoke(animator);
                return;
            case 1:
                ((ActionHolder2) this.arg0).endAction.invoke();
                ((AnimationOwner) this.arg1).animation = null;
                return;
            // Type 2 shares the default branch because it only acts on start.
            case 2:
            default:
                super.onAnimationEnd(animator);
                return;
            case 3:
                CutoutPanelController panelController = (CutoutPanelController) this.arg0;
                ToolsLog.log(LogTag2.DEFAULT, "alexm", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("recoverInUIThread previewHeightOffset: ").append(panelController.playerTop)));
                // Restores the unscaled preview, with false against the true used by type 4. The
                // resulting size goes to the callback before the scaled flag is cleared and the
                // state listener gets true.
                Size recoveredSize = panelController.updatePreviewPanel(false);
                ((Function1) this.arg1).invoke(recoveredSize);
                PreviewPanelApi previewPanelApi = panelController.previewPanelApi;
                if (previewPanelApi != null) {
                    previewPanelApi.setScaled(false);
                }
                PanelStateListener panelStateListener = panelController.panelStateListener;
                if (panelStateListener != null) {
                    panelStateListener.onPanelStateChanged(true);
                }
                return;
            case 4:
                CutoutPanelController cutoutPanelController = (CutoutPanelController) this.arg0;
                ToolsLog.log(LogTag2.DEFAULT, "alexm", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("scaleInUIThread previewHeightOffset: ").append(cutoutPanelController.playerTop)));
                // Scales the preview and only forwards the size; unlike type 3 it leaves the
                // scaled flag and the state listener alone.
                Size updatePreviewPanel = cutoutPanelController.updatePreviewPanel(true);
                ((Function1) this.arg1).invoke(updatePreviewPanel);
                return;
            case 5:
                SlideAdjustGuide slideAdjustGuide = (SlideAdjustGuide) this.arg0;
                View previewLayout = slideAdjustGuide.previewHost.getPreviewLayout();
                // The bounce view is removed only when the preview layout is a ViewGroup;
                // otherwise it stays attached.
                if (previewLayout instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) previewLayout;
                    BounceGuideView bounceGuideView = (BounceGuideView) this.arg1;
                    if (viewGroup != null) {
                        ViewUtils5.removeFromGroup(bounceGuideView, viewGroup);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                View view = (View) this.arg0;
                if (view != null && (layoutParams = view.getLayoutParams()) != null) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so a shown slot sizes to its
                    // content and any other state gets the fixed hidden height. requestLayout
                    // still runs when the params are null, as long as the view exists.
                    if (((KeyboardState) this.arg1).showState == SlotVisibility.SHOW) {
                        i = -2;
                    } else {
                        i = LayoutSizes.hiddenHeight;
                    }
                    layoutParams.height = i;
                }
                View view2 = (View) this.arg0;
                if (view2 != null) {
                    view2.requestLayout();
                    return;
                }
                return;
            case 7:
                // Unlike cancel, end also runs the arg1 callback after restoring the views.
                restoreCaptionViews(animator);
                ((Function0) this.arg1).invoke();
                return;
            case 8:
                hideGuide(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                // The flag is recorded when the animation starts, so the guide counts as shown
                // even if it is later cancelled.
                EditorProPrefs.setFlagShown("CAPTION_GUIDE_SHOW_NEW_V2");
                return;
            case 2:
                // Swaps at start: the caption view is hidden (8) and the ConstraintLayout in arg1
                // is shown (0) before any frames play.
                ViewUtils5.updateVisibility(8, ((InlineCaptionFragment) this.arg0).getCaptionView());
                ViewUtils5.updateVisibility(0, (ConstraintLayout) this.arg1);
                return;
            default:
                super.onAnimationStart(animator);
                return;
            case 8:
                ((BaseFuncItemGuideController) this.arg0).onGuideStart();
                return;
        }
    }
}
