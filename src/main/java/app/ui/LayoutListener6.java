/*
 * Waits for a layout pass of a recording or preview screen, turns beauty on through that screen's
 * BeautyPanelContract service, and then removes itself from the decor view's tree observer, so
 * later layouts no longer reach it. The variant picks the screen type held in target: 0 an
 * ExteriorVideoRecordScene, 1 an FTCVideoRecordNewActivity, 2 a TTEPEffectPreviewActivity.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.ftc.FTCVideoRecordNewActivity;
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene;
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity;

import app.beauty.BeautyPanelContract;

/**
 * One-shot global layout listener: enables the beauty panel once, then unregisters itself.
 */
public class LayoutListener6 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int variant;
    /**
     * Must be the type the variant expects; the cast happens only inside the layout callback.
     */
    public Object target;

    public LayoutListener6(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.variant) {
            case 0:
                onGlobalLayout$0((LayoutListener6) this);
                return;
            case 1:
                onGlobalLayout$1((LayoutListener6) this);
                return;
            case 2:
                onGlobalLayout$2((LayoutListener6) this);
                return;
            default:
                return;
        }
    }

    public static final void onGlobalLayout$1(LayoutListener6 layoutListener6) {
        FTCVideoRecordNewActivity activity = (FTCVideoRecordNewActivity) layoutListener6.target;
        BeautyPanelContract beautyPanelContract = (BeautyPanelContract) activity.serviceLocator.getService(null, BeautyPanelContract.class);
        // If no service is found, enabling is skipped but the listener is still removed, so there
        // is no second attempt on a later layout.
        if (beautyPanelContract != null) {
            beautyPanelContract.setBeautyEnabled2(true);
        }
        // Removal goes through this window's decor view observer, so it takes effect only if the
        // listener was registered there.
        ViewUtils5.removeOnGlobalLayoutListener(((FTCVideoRecordNewActivity) layoutListener6.target).getWindow().getDecorView().getViewTreeObserver(), (ViewTreeObserver.OnGlobalLayoutListener) layoutListener6);
    }

    public static final void onGlobalLayout$2(LayoutListener6 layoutListener6) {
        TTEPEffectPreviewActivity activity = (TTEPEffectPreviewActivity) layoutListener6.target;
        BeautyPanelContract beautyPanelContract = (BeautyPanelContract) activity.serviceLocator.getService(null, BeautyPanelContract.class);
        if (beautyPanelContract != null) {
            beautyPanelContract.setBeautyEnabled2(true);
        }
        ViewUtils5.removeOnGlobalLayoutListener(((TTEPEffectPreviewActivity) layoutListener6.target).getWindow().getDecorView().getViewTreeObserver(), (ViewTreeObserver.OnGlobalLayoutListener) layoutListener6);
    }

    public static final void onGlobalLayout$0(LayoutListener6 layoutListener6) {
        ExteriorVideoRecordScene scene = (ExteriorVideoRecordScene) layoutListener6.target;
        // This variant looks the service up through scene.cacheMode instead of a serviceLocator
        // field.
        BeautyPanelContract beautyPanelContract = (BeautyPanelContract) scene.cacheMode.getService(null, BeautyPanelContract.class);
        if (beautyPanelContract != null) {
            beautyPanelContract.setBeautyEnabled2(true);
        }
        ViewUtils5.removeOnGlobalLayoutListener(((ExteriorVideoRecordScene) layoutListener6.target).getWindow().getDecorView().getViewTreeObserver(), (ViewTreeObserver.OnGlobalLayoutListener) layoutListener6);
    }
}
