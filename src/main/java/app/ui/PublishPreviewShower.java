/*
 * Click handler that moves a publish preview scene into its preview layout. It stops a running
 * preview, hides the content views, fills and shows the title bar from the edit model's title,
 * hides the bottom and overlay layouts, sets a window flag and recentres the video surface. When
 * the edit model holds a single landscape clip on its main track, a rotated and rescaled clone of
 * the model, with nodes of eligible tracks turned too, goes to the preview presenter. Last, the
 * sticker overlay is enabled and a task is queued on an executor from ExecutorHolder11.
 */
package app.ui;

import app.lambda.RunnableAdapter;

import android.graphics.RectF;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModelKt;
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.AbstractList;

import kotlin.Pair;

public final class PublishPreviewShower implements EntranceClickListener {
    private final VEVideoPublishPreviewScene scene;

    public PublishPreviewShower(VEVideoPublishPreviewScene scene) {
        this.scene = scene;
    }

    @Override
    public void onClick() {
        VEVideoPublishPreviewScene scene = this.scene;

        // Only when a preview was showing: stop playback, hide the play icon and clear
        // previewShown.
        if (scene.previewShown) {
            scene.previewPresenter.stopPlayback();
            ViewUtils5.applyVisibility(4, scene.playIcon);
            scene.previewShown = false;
        }

        scene.contentViewsHidden = true;
        scene.hideContentViews();

        PreviewTitleBar titleBar = scene.titleBar;
        VideoPublishEditModelKt editModelKt = scene.editModel;
        // Without an edit model the title bar is not reset, so its label keeps its previous text
        // and visibility.
        if (editModelKt != null) {
            titleBar.reset();
            String title = editModelKt.getTitle();
            // A null or empty title sets the label to GONE (8); a non-empty one makes it VISIBLE
            // (0), then sets its text and theme colour.
            if (title == null || title.length() == 0) {
                View view = titleBar.titleLabel;
                if (view != null) {
                    int oldV = view.getVisibility();
                    view.setVisibility(8);
                    AttachInfoRecomputeHelper.onVisibilityChanged(oldV, 8, view);
                }
            } else {
                String type = editModelKt.getTitle();
                View label = titleBar.titleLabel;
                if (label != null) {
                    int oldV = label.getVisibility();
                    label.setVisibility(0);
                    AttachInfoRecomputeHelper.onVisibilityChanged(oldV, 0, label);
                }
                TextView labelText = titleBar.titleLabel;
                if (labelText != null) {
                    labelText.setText(type);
                }
                TextView label2 = titleBar.titleLabel;
                if (label2 != null) {
                    int color = ThemeUtils.resolveColor(R.attr.bw, titleBar.getContext());
                    label2.setTextColor(color);
                }
            }
        }

        ViewUtils5.setViewVisibility(scene.titleBar, 0);
        scene.titleBar.bringToFront();
        scene.titleBar.setBackClickListener(new PreviewBackClickListener(scene));
        scene.previewPresenter.editor.addListener(new PreviewPresenterListener(scene));

        ViewUtils5.applyLayoutVisibility(8, scene.bottomLayout);
        ViewUtils5.applyContainerVisibility(8, scene.overlayContainer);
        if (scene.extraLayout != null) {
            ViewUtils5.applyContainerVisibility(8, scene.extraLayout);
        }

        if (scene.getWindow() != null) {
            // Flag and mask are the same value, so only that bit is set and all other window flags
            // are kept.
            scene.getWindow().setFlags(1024, 1024);
        }
        // Centres the surface vertically with integer division, e.g. container height 1920 and
        // surface height 1080 give topMargin (1920 - 1080) / 2 = 420; a taller surface gives a
        // negative margin.
        FrameLayout.LayoutParams params = scene.computeLayoutParams();
        if (params != null) {
            int v1 = scene.videoSurface.getHeight();
            params.topMargin = (scene.videoContainer.getHeight() - v1) / 2;
            ViewUtils5.applyLayoutParams(scene.videoSurface, params);
        }

        SurfaceView surfaceView = scene.videoSurface;
        NLEModel nleModel = editModelKt != null ? editModelKt.getNleModel() : null;
        // Chooses the main slot's rotation below: -90 degrees when true, 90 when false.
        boolean interpolated  = scene.previewPresenter.editor.isInterpolated();

        // Rotate a single landscape clip to fill the screen and turn the slots of the other tracks with it
        if (surfaceView != null && nleModel != null && LandscapeLayoutUtils.isSingleLandscapeVideo(nleModel)) {
            // Changes are made on a clone from deepClone, and only that clone reaches updateModel;
            // a null cast result leaves the preview unchanged.
            NLEModel clonedModel = NLEModel.dynamicCast(nleModel.deepClone());
            if (clonedModel != null) {
                NLETrack nleTrack = clonedModel.getMainTrack();
                if (nleTrack != null) {
                    VecNLETrackSlotSPtr trackSlotVec = nleTrack.LJIILLIIL();
                    // Proceeds only when the main track holds exactly one slot and that slot has a
                    // video segment.
                    if (trackSlotVec.size() == 1 && VideoEditPageUtils.hasVideoSegment(ListProtector.get(trackSlotVec, 0))) {
                        NLETrackSlot slot = ListProtector.get(trackSlotVec, 0);
                        Pair slotSize = LandscapeLayoutUtils.slotSize(slot);
                        if (slotSize != null) {
                            float v2 = ((Number) slotSize.getFirst()).floatValue();
                            float v3 = ((Number) slotSize.getSecond()).floatValue();
                            // A zero in either value would make the ratio 0 or infinite, so such a
                            // slot is skipped.
                            if (v2 != 0.0F && v3 != 0.0F) {
                                float angle = interpolated ? -90.0F : 90.0F;
                                // Example: slotSize values 1920 and 1080 give scale about 1.78,
                                // applied with the rotation to the single main slot.
                                float scale = v2 / v3;

                                slot.setScale(scale);
                                slot.setRotation(angle);

                                RectF rectF = LandscapeLayoutUtils.getVideoRect(surfaceView);

                                float width = rectF.width();
                                float height = rectF.height();
                                float aspectRatio = width / height;

                                AbstractList tracks = clonedModel.getTracks();
                                if (tracks != null) {
                                    for (Object obj : tracks) {
                                        if (obj instanceof NLETrack) {
                                            NLETrack track = (NLETrack) obj;
                                            // Only tracks passing isEligibleTrack and for which
                                            // LJIIJJI() returns false are changed.
                                            if (TimelineQueries.isEligibleTrack(track)
                                                    && !track.LJIIJJI()) {
                                                for (NLETimeSpaceNode node : track.LJIILLIIL()) {
                                                    // Every node turns a fixed -90 degrees whatever
                                                    // interpolated is, and its scale is multiplied by
                                                    // the main slot's factor.
                                                    node.setRotation(node.getRotation() + -90.0F);
                                                    node.setScale(node.getScale() * scale);

                                                    // x is kept because transformX is overwritten before
                                                    // the new Y needs it; e.g. scale 2, aspectRatio 0.5
                                                    // and (x, y) = (0.1, 0.2) become (0.8, -0.1).
                                                    float x = node.getTransformX();
                                                    node.setTransformX(node.getTransformY() * scale / aspectRatio);

                                                    node.setTransformY(-x * scale * aspectRatio);
                                                }
                                            }
                                        }
                                    }
                                }
                                scene.previewPresenter.updateModel(clonedModel);
                            }
                        }
                    }
                }
            }
        }

        // Runs on every click, whether or not the model was rotated; the runnable is handed to the
        // executor from ExecutorHolder11.
        scene.toggleStickerOverlay(true);
        ExecutorHolder11.getExecutor().execute(new RunnableAdapter(scene, 37));
    }
}
