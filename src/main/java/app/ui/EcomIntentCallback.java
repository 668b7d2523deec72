/*
 * Runs the ecom intent model on a crop of the last tapped result bitmap and reports through the
 * given CallbackResult. Precondition failures each become a VisualSearchException: the experiment
 * is off, the model is missing, released or not ready, or there is no tapped entity or bitmap. The
 * catch block routes these, and anything else thrown, to onError. The model is looked up in the
 * fragment's ecomModels map by the configured Android scene. Inference results come back through
 * an EcomIntentCallback2 that wraps the same CallbackResult.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchEcomIntentConfig;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

import kotlin.Pair;

public final class EcomIntentCallback<T> implements ResultCallback {
    public final VisualSearchBackgroundFragmentV2 fragment;
    public final NormalizedRect rect;

    public EcomIntentCallback(VisualSearchBackgroundFragmentV2 visualSearchBackgroundFragmentV2, NormalizedRect eew) {
        this.fragment = visualSearchBackgroundFragmentV2;
        this.rect = eew;
    }

    @Override // X.ResultCallback
    public final void onResult(CallbackResult callbackResult) {
        try {
            // The experiment flag is checked first; when it is off, the fragment and models are
            // not touched.
            if (!((VisualSearchEcomIntentConfig) EcomIntentConfigHolder.config.getValue()).enableEcomIntentModel) {
                throw new VisualSearchException(ErrorCode7.NOT_IN_EXPERIMENT, "Ecom intent experiment disable.");
            }
            // The model is keyed by the config's sceneAndroid value, so a scene with no loaded
            // model yields null and reaches the not-ready branch.
            IntelligentManager intelligentManager = this.fragment.ecomModels.get(((VisualSearchEcomIntentConfig) EcomIntentConfigHolder.config.getValue()).sceneAndroid);
            if (intelligentManager != null) {
                this.fragment.getClass();
                // A released or not-ready model is handled like a missing one: it falls through to
                // initEcomIntentModel.
                if (!intelligentManager.isReleased() && intelligentManager.isReady()) {
                    VisualSearchEntity visualSearchEntity = this.fragment.lastTapRect;
                    // A missing tapped entity, or a failed bitmap load for it, ends in
                    // WRONG_BITMAP.
                    if (visualSearchEntity != null) {
                        Bitmap loadResultBitmap = VisualSearchBackgroundFragmentV2.loadResultBitmap(visualSearchEntity);
                        if (loadResultBitmap != null) {
                            VisualSearchBackgroundFragmentV2 visualSearchBackgroundFragmentV2 = this.fragment;
                            NormalizedRect rect = this.rect;
                            visualSearchBackgroundFragmentV2.getClass();
                            // Crops the loaded bitmap to the normalized rect this callback was
                            // built with.
                            Bitmap bitmap = VisualSearchBackgroundFragmentV2.cropBitmap(loadResultBitmap, rect);
                            if (bitmap != null) {
                                // The cropped bitmap goes under the key "img"; EcomIntentCallback2
                                // carries callbackResult, so inference output reaches the same
                                // caller.
                                intelligentManager.runInference(MapUtils.mapOf(new Pair<>("img", bitmap)), new EcomIntentCallback2(callbackResult));
                                return;
                            }
                            // When cropping returns null, the method returns without calling
                            // callbackResult.
                            return;
                        }
                    }
                    throw new VisualSearchException(ErrorCode7.WRONG_BITMAP, "Ecom intent experiment disable.");
                }
            }
            // Starts model initialization on the fragment, then still fails this call with
            // TARS_INSTANCE_NOT_READY.
            this.fragment.initEcomIntentModel();
            throw new VisualSearchException(ErrorCode7.TARS_INSTANCE_NOT_READY, "Ecom intent model not ready yet.");
        } catch (Throwable th) {
            callbackResult.onError(th);
        }
    }
}
