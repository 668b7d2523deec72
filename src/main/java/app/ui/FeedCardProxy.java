/*
 * Feed overlay that lazily creates one survey card and forwards lifecycle calls to it.
 * inflateOverlay has to run first: it picks PhotoSurveyView for photo-mode posts and
 * SearchInnerFlowSurveyView otherwise. Until then card is null, so onDestroy, onCellReleased,
 * onPause and onAwemeBound do nothing and isShowing returns false. The remaining lifecycle
 * callbacks are empty, and isShowing3 returns false in every case.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;

public final class FeedCardProxy implements FeedOverlay {
    /**
     * Created by the first inflateOverlay call and kept afterwards; its type is fixed by the first
     * post seen, even if later posts differ in photo mode.
     */
    public SearchInnerFlowSurveyView card;

    @Override
    public final void attachListener(LayerParams layerParams) {
        // Binding is handed to AdLayerBinder, with this proxy as the target.
        AdLayerBinder.bindLayer(this, layerParams);
    }

    @Override
    public final void onCreateView() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final boolean isShowing3() {
        return false;
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onDestroy() {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        if (searchInnerFlowSurveyView != null) {
            searchInnerFlowSurveyView.onDestroy();
        }
    }

    @Override
    public final void onCellReleased() {
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        if (searchInnerFlowSurveyView != null) {
            searchInnerFlowSurveyView.onCellReleased();
        }
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPause() {
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        if (searchInnerFlowSurveyView != null) {
            searchInnerFlowSurveyView.onPause();
        }
    }

    @Override
    public final void onAwemeChanged(Aweme aweme, boolean z) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onAwemeBound(SurveyAction surveyAction, Aweme aweme, boolean z) {
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        if (searchInnerFlowSurveyView != null) {
            searchInnerFlowSurveyView.onAwemeBound(surveyAction, aweme, z);
        }
    }

    @Override
    public final void inflateOverlay(ViewStub viewStub, Context context, Aweme aweme, View view, View view2, View view3, View view4, boolean z, FloatCallbackHolder floatCallbackHolder) {
        // Only the first call chooses the card type; a null aweme gets the non-photo card.
        if (this.card == null) {
            // Photo-mode posts use a dedicated card
            if (aweme != null && AwemeExtKt.isPhotoMode(aweme)) {
                this.card = new PhotoSurveyView();
            } else {
                this.card = new SearchInnerFlowSurveyView();
            }
        }
        // Both branches above assign card, so by this point the inflate call is forwarded on every
        // invocation.
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        if (searchInnerFlowSurveyView != null) {
            searchInnerFlowSurveyView.inflateOverlay(viewStub, context, aweme, view, view2, view3, view4, z, floatCallbackHolder);
        }
    }

    @Override
    public final boolean isShowing() {
        SearchInnerFlowSurveyView searchInnerFlowSurveyView = this.card;
        // False before the first inflateOverlay; afterwards the card's own answer.
        return searchInnerFlowSurveyView != null && searchInnerFlowSurveyView.isShowing();
    }
}
