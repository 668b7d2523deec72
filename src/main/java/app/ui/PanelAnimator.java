/*
 * Text edit listener for a caption template panel that restores fade state and decides when to
 * hide the panel. The constructor reads the edit model once through the panel context and fixes
 * whether the edit flow is eligible. onEditEnd hides the panel when the flow is not eligible, and
 * onCancel hides it when it is, so exactly one of those two callbacks hides it. onEditFinish stops
 * any animation on the parent scene view and restores full opacity on that view and on one view
 * from the sound effect panel's scene host.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class PanelAnimator implements TextEditListener {
    public final CaptionTemplatePanel panel;
    public final boolean editFlowEligible;

    @Override
    public void onEditStart() {
    }

    @Override
    public void onEditFinish() {
        com.bytedance.scene.Scene scene = panel.parentScene;
        ViewPropertyAnimator animator = null;
        if (scene != null) {
            View view3 = scene.mView;
            if (view3 != null) {
                animator = view3.animate();
            }
        }
        if (animator != null) {
            // Listeners are cleared before cancel so that cancelling does not fire end or update
            // callbacks left over from earlier animations.
            ViewPropertyAnimator viewPropertyAnimator2 = animator.setListener(null);
            if (viewPropertyAnimator2 != null) {
                ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.setUpdateListener(null);
                if (viewPropertyAnimator3 != null) {
                    viewPropertyAnimator3.cancel();
                }
            }
        }
        com.bytedance.scene.Scene scene2 = panel.parentScene;
        if (scene2 != null) {
            View view = scene2.mView;
            if (view != null) {
                // Alpha is reset to 1.0 because a cancelled fade can leave the view partly
                // transparent.
                ViewUtils5.setAlpha(view, 1.0f);
            }
        }
        SoundEffectPanel soundEffectPanel = panel.getPanelContext();
        if (soundEffectPanel != null) {
            Scene scene3 = soundEffectPanel.sceneHost;
            if (scene3 != null) {
                View view2 = scene3.findViewById(R.id.f91);
                if (view2 != null) {
                    // A missing panel context, scene host or view is skipped silently.
                    ViewUtils5.setAlpha(view2, 1.0f);
                }
            }
        }
    }

    @Override
    public void onEditEnd() {
        if (!editFlowEligible) {
            panel.hidePanel();
        }
    }

    @Override
    public void onCancel() {
        if (editFlowEligible) {
            panel.hidePanel();
        }
    }

    public PanelAnimator(CaptionTemplatePanel panel) {
        EditorProLoaderApi epLoaderApi;
        VideoPublishEditModel editModel = null;
        this.panel = panel;
        SoundEffectPanel soundEffectPanel = panel.getPanelContext();
        if (soundEffectPanel != null && (epLoaderApi = soundEffectPanel.getEpLoaderApi4()) != null) {
            editModel = epLoaderApi.getEditModel();
        }
        // A missing context, loader or model passes null to isEditFlowEligible. The flag never
        // changes for the life of this listener.
        this.editFlowEligible = PublishEditUtils2.isEditFlowEligible(editModel);
    }
}
