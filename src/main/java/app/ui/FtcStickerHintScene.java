/*
 * Shows one hint text view and positions it from view-model data. onCreateView inflates the
 * layout. onViewCreated then finds the text view, builds an AlphaPopAnimManager from its context
 * and observes two live-data fields of the view model, with this scene as the lifecycle owner.
 * setHintMargin moves the text by rewriting its margins. HintSceneCallback reads the public
 * hintTextView field.
 */
package app.ui;

import Y.HintObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.ftc.components.sticker.hint.FTCStickerHintTextViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FtcStickerHintScene extends Scene {
    public AlphaPopAnimManager animManager;
    public TextView hintTextView;
    public FTCStickerHintTextViewModel viewModel;

    /**
     * Margins are in pixels, and the int casts truncate toward zero, so (12.7, 40.2) gives left
     * and start margins of 12 and a top margin of 40; nothing changes while hintTextView is null.
     */
    public final void setHintMargin(float f, float f2) {
        ViewGroup.LayoutParams layoutParams2;
        TextView textView = this.hintTextView;
        if (textView != null) {
            layoutParams2 = textView.getLayoutParams();
        } else {
            layoutParams2 = null;
        }
        // The layout params must be a ViewGroup.MarginLayoutParams or this cast throws
        // ClassCastException; null passes the cast and skips the margin update.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
        if (layoutParams != null) {
            layoutParams.leftMargin = (int) f;
            // The start margin gets the same value as left; which one applies depends on the
            // layout direction.
            layoutParams.setMarginStart((int) f);
            layoutParams.topMargin = (int) f2;
        }
        TextView textView2 = this.hintTextView;
        if (textView2 != null) {
            // Assigning the params again is what makes the view lay out anew; changing fields on
            // the existing object alone does not request a layout.
            ViewUtils5.setLayoutParams(textView2, layoutParams);
        }
    }

    @Override // com.bytedance.scene.Scene
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the Scene framework attaches the returned view to the
        // container itself.
        return ViewUtils5.inflate(layoutInflater, R.layout.euv, viewGroup, false);
    }

    @Override // com.bytedance.scene.Scene
    public final void onViewCreated(View view, Bundle bundle) {
        // Runs after onCreateView, so findViewById can reach the inflated text view.
        super.onViewCreated(view, bundle);
        this.viewModel = ViewModelProvider5.forScene(this, null, null, 6).get(FTCStickerHintTextViewModel.class);
        TextView textView = (TextView) findViewById(R.id.zjk);
        this.hintTextView = textView;
        // The manager uses this context to convert the 15 dp slide distance to pixels.
        this.animManager = new AlphaPopAnimManager(textView.getContext());
        FTCStickerHintTextViewModel fTCStickerHintTextViewModel = this.viewModel;
        if (fTCStickerHintTextViewModel == null) {
            fTCStickerHintTextViewModel = null;
        }
        // The view model creates its live data lazily.
        if (fTCStickerHintTextViewModel.hintLiveData == null) {
            fTCStickerHintTextViewModel.hintLiveData = new MutableLiveData<>();
        }
        // Each observer is built with this scene and its own integer, and it stops receiving
        // values when the scene's lifecycle ends.
        fTCStickerHintTextViewModel.hintLiveData.observe(this, new HintObserver(this, 205));
        FTCStickerHintTextViewModel fTCStickerHintTextViewModel2 = this.viewModel;
        FTCStickerHintTextViewModel fTCStickerHintTextViewModel3 = fTCStickerHintTextViewModel2 != null ? fTCStickerHintTextViewModel2 : null;
        if (fTCStickerHintTextViewModel3.hintPositionLiveData == null) {
            fTCStickerHintTextViewModel3.hintPositionLiveData = new MutableLiveData<>();
        }
        fTCStickerHintTextViewModel3.hintPositionLiveData.observe(this, new HintObserver(this, 206));
    }
}
