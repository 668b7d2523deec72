/*
 * Gathers six two-argument callbacks for a photo widget and for media-selection screens. $id
 * chooses the body and target holds the object it works on. Id 0 animates a background color and a
 * photo fade between two picture indices and restarts an auto-scroll timer. Ids 1 to 3 toggle,
 * preview or select a media model through selection handlers and an adapter. Ids 4 and 5 forward a
 * click to an adapter's item listener. Each body casts target to its own type, so the id and the
 * target given to the constructor must match.
 */
package Y;

import X.CombinedMaterialAdapter;
import X.DimensionUtils2;
import X.DpConverter2;
import X.OnThisDayMediaAdapter;
import X.OnThisDaySelectAdapter;
import X.OnThisDaySelectionHandler;
import X.MaterialItemSelector;
import X.AlbumPreviewScene;
import X.ChooseMediaMode;
import X.ViewUtils5;
import X.SceneHost6;
import X.SceneFactory3;
import X.ToastHelper7;
import X._00x9;
import X._01ih;
import X.SceneFinder;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.bytedance.android.livesdk.chatroom.ui.extracard.promotelive.widget.LivePromote3PhotoWidget;
import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.AutoCutStyleNextBtnConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChoosePhotoPreviewPageConfig;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AObjectS519S0100000_6 implements Function2 {
    public final int $id;

    public Object target;

    public AObjectS519S0100000_6(Object obj, int i) {
        this.$id = i;
        this.target = obj;
    }

    public static final Object animatePhotoSwitch(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        // Both arguments must be non-null Numbers, since they are unboxed here and used as indices
        // into promoteData.pictures.
        int fromIndex = ((Number) obj).intValue();
        int toIndex = ((Number) obj2).intValue();
        LivePromote3PhotoWidget livePromote3PhotoWidget = (LivePromote3PhotoWidget) lambda.target;
        livePromote3PhotoWidget.getClass();
        Object fromResult;
        // Any Throwable from the list lookup or from Color.parseColor, such as an index out of
        // range or a bad color string, is caught and stored as a _00x9 value instead of
        // propagating.
        try {
            fromResult = Integer.valueOf(Color.parseColor(livePromote3PhotoWidget.promoteData.pictures.get(fromIndex).bgColor));
            _01ih.constructor_impl(fromResult);
        } catch (Throwable th) {
            fromResult = new _00x9(th);
            _01ih.constructor_impl(fromResult);
        }
        boolean isFailure = _01ih.isFailure_impl(fromResult);
        // A failed lookup gives null, which skips the whole animation but not the timer reset at
        // the end.
        Integer fromColor = (Integer) (isFailure ? null : fromResult);
        if (fromColor != null) {
            int startColor = fromColor.intValue();
            Object toResult;
            try {
                toResult = Integer.valueOf(Color.parseColor(livePromote3PhotoWidget.promoteData.pictures.get(toIndex).bgColor));
                _01ih.constructor_impl(toResult);
            } catch (Throwable th2) {
                toResult = new _00x9(th2);
                _01ih.constructor_impl(toResult);
            }
            Integer toColor = (Integer) (!_01ih.isFailure_impl(toResult) ? toResult : null);
            if (toColor != null) {
                int endColor = toColor.intValue();
                // Animates backgroundView's backgroundColor from the old picture's color to the
                // new one over 350 ms.
                ObjectAnimator ofArgb = ObjectAnimator.ofArgb(livePromote3PhotoWidget.backgroundView, "backgroundColor", startColor, endColor);
                ofArgb.setEvaluator(new ArgbEvaluator());
                ofArgb.setDuration(350L);
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(livePromote3PhotoWidget.photoView, "alpha", 1.0f, 0.3f);
                ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(livePromote3PhotoWidget.photoView, "alpha", 0.3f, 1.0f);
                // The listener receives toIndex and the widget, and is attached to the fade-out
                // only.
                ofFloat.addListener(new ALAdapterS0S0101000_6(toIndex, livePromote3PhotoWidget, 0));
                ofFloat.setDuration(175L);
                ofFloat2.setDuration(175L);
                AnimatorSet animatorSet = new AnimatorSet();
                // before() starts ofFloat2 when ofArgb ends, not when ofFloat ends. The color runs
                // from 0 to 350 ms and the fade to 0.3 from 0 to 175 ms. The alpha then holds at
                // 0.3 until 350 ms, and the fade back runs from 350 to 525 ms.
                animatorSet.play(ofArgb).with(ofFloat).before(ofFloat2);
                animatorSet.start();
            }
        }
        LivePromote3PhotoWidget livePromote3PhotoWidget2 = (LivePromote3PhotoWidget) lambda.target;
        // Cancels any pending run of autoScrollTask, so the post below restarts the wait from now
        // with delayMillis. This happens whether or not the animation ran.
        livePromote3PhotoWidget2.handler.removeCallbacks(livePromote3PhotoWidget2.autoScrollTask);
        LivePromote3PhotoWidget livePromote3PhotoWidget3 = (LivePromote3PhotoWidget) lambda.target;
        ViewUtils5.postDelayed(livePromote3PhotoWidget3.delayMillis, livePromote3PhotoWidget3.handler, livePromote3PhotoWidget3.autoScrollTask);
        return Unit.INSTANCE;
    }

    public static final Object toggleMediaSelection(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        OnThisDayTiktokMediaModel onThisDayTiktokMediaModel = (OnThisDayTiktokMediaModel) obj;
        // obj2 is unboxed before anything else, so it must be a non-null Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        MaterialSelectPagingScene materialSelectPagingScene = (MaterialSelectPagingScene) lambda.target;
        CombinedMaterialAdapter combinedMaterialAdapter = materialSelectPagingScene.mediaListAdapter;
        // If the adapter, the select-all holder or the selection manager is still null, the toggle
        // is skipped without notice.
        if (combinedMaterialAdapter != null) {
            OnThisDayMediaAdapter onThisDayMediaAdapter = materialSelectPagingScene.selectAllHolder;
            if (onThisDayMediaAdapter != null) {
                OnThisDaySelectionHandler onThisDaySelectionHandler = materialSelectPagingScene.selectionManager;
                if (onThisDaySelectionHandler != null) {
                    onThisDaySelectionHandler.toggleSelection(onThisDayTiktokMediaModel, combinedMaterialAdapter, onThisDayMediaAdapter, booleanValue);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object openPreview(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        View view = (View) obj;
        OnThisDayTiktokMediaModel onThisDayTiktokMediaModel2 = (OnThisDayTiktokMediaModel) obj2;
        // A model for which isSelectionLimited is true opens nothing.
        if (!((OnThisDaySelectAdapter) lambda.target).isSelectionLimited(onThisDayTiktokMediaModel2)) {
            OnThisDaySelectAdapter onThisDaySelectAdapter = (OnThisDaySelectAdapter) lambda.target;
            Scene scene = SceneFinder.findScene(view);
            if (scene == null) {
                // The view must sit inside a Scene. A found Scene that is not a SceneHost6 fails
                // the cast on the next line.
                throw new IllegalStateException("Scene not found");
            }
            SceneHost6 sceneHost6 = (SceneHost6) scene;
            onThisDaySelectAdapter.getClass();
            ChoosePhotoPreviewPageConfig choosePhotoPreviewPageConfig = new ChoosePhotoPreviewPageConfig(0);
            choosePhotoPreviewPageConfig.showDockInPreviewPage = true;
            choosePhotoPreviewPageConfig.minSelectedPhotoCount = 1;
            choosePhotoPreviewPageConfig.showAutoCutBtn = true;
            choosePhotoPreviewPageConfig.hideAutoCutWithShowAutoCutModel = true;
            choosePhotoPreviewPageConfig.nextRuleAdjustment = true;
            choosePhotoPreviewPageConfig.forceHideMediaRecyclerView = true;
            // The button config gets 16.0f and the result of DpConverter2.toPx(48) rounded to an
            // int.
            choosePhotoPreviewPageConfig.autoCutStyleNextBtnConfig = new AutoCutStyleNextBtnConfig(16.0f, DimensionUtils2.roundToInt(DpConverter2.toPx(48)));
            MaterialItemSelector materialItemSelector = new MaterialItemSelector(view, onThisDayTiktokMediaModel2, onThisDaySelectAdapter, choosePhotoPreviewPageConfig);
            Bundle bundle = new Bundle();
            // The same config object goes into both the bundle and materialItemSelector.
            ViewUtils5.putExtra(bundle, "PREVIEW_CONFIG", choosePhotoPreviewPageConfig);
            ViewUtils5.putExtra(bundle, "key_short_video_context", onThisDaySelectAdapter.shortVideoContext);
            bundle.putBoolean("from_album_thumbnail", false);
            ChooseMediaViewModel chooseMediaViewModel = onThisDaySelectAdapter.viewModel;
            chooseMediaViewModel.getClass();
            // These view-model changes run before the tag check, so they apply even when a preview
            // is already showing.
            chooseMediaViewModel.mediaMode = ChooseMediaMode.ALL;
            chooseMediaViewModel.applyMediaList(chooseMediaViewModel.mediaList);
            // selectedMedia must be an ArrayList at runtime for this cast to succeed.
            onThisDaySelectAdapter.viewModel.setPreviewMedia((ArrayList) onThisDaySelectAdapter.selectedMedia);
            // The tag check stops a second tap from stacking another preview scene on the first.
            if (sceneHost6.findSceneByTag("PreviewRootScene") == null) {
                Scene previewScene = SceneFactory3.create(bundle, AlbumPreviewScene.class);
                if (previewScene instanceof AlbumPreviewScene) {
                    AlbumPreviewScene albumPreviewScene = (AlbumPreviewScene) previewScene;
                    if (albumPreviewScene != null) {
                        albumPreviewScene.mediaSelector = materialItemSelector;
                    }
                }
                // Restore is switched off on the new scene, and through disableSupportRestore as
                // well when it is also a SceneHost6.
                previewScene.disableSceneRestore();
                if (previewScene instanceof SceneHost6) {
                    SceneHost6 sceneHost62 = (SceneHost6) previewScene;
                    if (sceneHost62 != null) {
                        sceneHost62.disableSupportRestore();
                    }
                }
                // Added under the same tag the check above looks for, into the container with id
                // R.id.dfk.
                sceneHost6.add(R.id.dfk, previewScene, "PreviewRootScene");
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object selectMedia(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        OnThisDayTiktokMediaModel onThisDayTiktokMediaModel3 = (OnThisDayTiktokMediaModel) obj;
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // On a limited model only the toast shows and the selection is left as is. Otherwise
        // updateSelection gets selectIndex <= 0 first: selectIndex 0 passes true and 2 passes
        // false. The third argument is always false and the fourth is the unboxed flag.
        if (((OnThisDaySelectAdapter) lambda.target).isSelectionLimited(onThisDayTiktokMediaModel3)) {
            OnThisDaySelectAdapter onThisDaySelectAdapter2 = (OnThisDaySelectAdapter) lambda.target;
            Context requireSceneContext = onThisDaySelectAdapter2.hostScene.requireSceneContext();
            CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
            creativeToastBuilder.message(onThisDaySelectAdapter2.toastMessage);
            creativeToastBuilder.isTuxToastLegacy(true);
            ToastHelper7.show(requireSceneContext, 3087, creativeToastBuilder);
        } else {
            ((OnThisDaySelectAdapter) lambda.target).updateSelection(onThisDayTiktokMediaModel3.selectIndex <= 0, onThisDayTiktokMediaModel3, false, booleanValue2);
        }
        return Unit.INSTANCE;
    }

    public static final Object onCombinedItemClick(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        View view2 = (View) obj;
        OnThisDayTiktokMediaModel onThisDayTiktokMediaModel4 = (OnThisDayTiktokMediaModel) obj2;
        CombinedMaterialAdapter combinedMaterialAdapter = (CombinedMaterialAdapter) lambda.target;
        // itemClickListener is dereferenced without a check, so it must be set before any click
        // arrives.
        combinedMaterialAdapter.itemClickListener.onItemClick(view2, onThisDayTiktokMediaModel4);
        return Unit.INSTANCE;
    }

    public static final Object onMediaItemClick(AObjectS519S0100000_6 lambda, Object obj, Object obj2) {
        View view3 = (View) obj;
        OnThisDayTiktokMediaModel onThisDayTiktokMediaModel5 = (OnThisDayTiktokMediaModel) obj2;
        OnThisDayMediaAdapter onThisDayMediaAdapter2 = (OnThisDayMediaAdapter) lambda.target;
        // Same forwarding as id 4, but through the OnThisDayMediaAdapter's listener.
        onThisDayMediaAdapter2.itemClickListener.onItemClick(view3, onThisDayTiktokMediaModel5);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids outside 0 to 5 return null and leave target untouched.
        switch (this.$id) {
            case 0:
                return animatePhotoSwitch(this, obj, obj2);
            case 1:
                return toggleMediaSelection(this, obj, obj2);
            case 2:
                return openPreview(this, obj, obj2);
            case 3:
                return selectMedia(this, obj, obj2);
            case 4:
                return onCombinedItemClick(this, obj, obj2);
            case 5:
                return onMediaItemClick(this, obj, obj2);
            default:
                return null;
        }
    }
}
