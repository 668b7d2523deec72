/*
 * Shows a timed hint bubble for an effect on the shooting page and removes it on request. show
 * inflates the bubble into the given layout, then stops early in these cases: hints are disabled,
 * the workspace music file or a needed rhythm file is missing (a toast is shown instead), or music
 * is present. Otherwise it fills in the text and optional icon, fades the bubble in and schedules
 * hideRunnable for five seconds later. hide cancels that runnable and detaches the view, and
 * showing records whether a bubble was fully set up.
 */
package app.ui;

import Y.ARunnableS106S0100000_21;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Presents/hides an effect's hint bubble on the shooting page.
 */
public final class MusicHintPresenter implements EffectRenderer {

    public final ShortVideoContext shortVideoContext;
    public final Effect effect;

    /**
     * Set by every show call, even one that shows nothing; hide checks it before touching the
     * views.
     */
    public FrameLayout parentLayout;
    public View hintView;
    public View hintAnimatedView;
    public TextView hintTextView;
    public DraweeImageView hintIconView;
    /**
     * Becomes true only when show reaches the fade-in; every early return leaves it unchanged.
     */
    public boolean showing;
    /**
     * Posted after the fade-in to hide the bubble later; hide cancels any pending post before
     * detaching the view.
     */
    public final ARunnableS106S0100000_21 hideRunnable = new ARunnableS106S0100000_21(this, 46);

    public MusicHintPresenter(ShortVideoContext shortVideoContext, Effect effect) {
        this.effect = effect;
        this.shortVideoContext = shortVideoContext;
    }

    @Override
    public final void show(FrameLayout frameLayout) {
        this.parentLayout = frameLayout;
        // Nothing is inflated unless there is a non-empty hint and a layout, so the hint views
        // stay null otherwise.
        if (effect != null && !TextUtils.isEmpty(effect.getHint()) && frameLayout != null) {
            LayoutInflater layoutInflater = ViewUtils5.getInflater(frameLayout.getContext());
            this.hintView = ViewUtils5.inflate(layoutInflater, R.layout.dco, frameLayout, false);
            // The view is attached before the checks below, so each early return leaves an
            // inflated bubble in the layout with no hint text and showing unchanged.
            parentLayout.addView(hintView);
            this.hintAnimatedView = hintView.findViewById(R.id.hn2);
            this.hintTextView = (TextView)hintView.findViewById(R.id.vjh);
            String hint = effect.getHint();

            if (shortVideoContext.isEffectHintDisabled() || shortVideoContext.isEffectHintDisabledForMode()) {
                return;
            }

            // If the workspace has a music path but its file no longer exists, a toast is shown
            // instead of the hint.
            if (shortVideoContext.cameraComponentModel.mWorkspace.getMusicPath() != null) {
                if (!FileChecker2.fileExists(shortVideoContext.cameraComponentModel.mWorkspace.getMusicPath())) {
                    CreativeToastBuilder builder = new CreativeToastBuilder();
                    builder.messageRes(R.string.dls);
                    ToastHelper7.showToast(frameLayout, 3017, builder);
                    return;
                }
            }

            LocalFile musicFile = null;
            if (shortVideoContext.cameraComponentModel.mWorkspace.getMusicPath() != null) {
                musicFile = new LocalFile(shortVideoContext.cameraComponentModel.mWorkspace.getMusicPath());
            }

            // Rhythm check: if the selected music has strong-beat data and the rhythm path is
            // non-empty but missing on disk, show also ends with a toast.
            String rhythmPath = ServiceLocator30.get().getMusicService()
                    .getRhythmMusicFilePath(shortVideoContext.cameraComponentModel.mMusicPath);
            AVMusic avMusic = MusicBeanUtilKt.extractAVMusic(shortVideoContext.creativeModel.musicBuzModel);
            if (avMusic != null && avMusic.getStrongBeatUrl() != null
                    && !TextUtils.isEmpty(rhythmPath) && !new LocalFile(rhythmPath).exists()) {
                CreativeToastBuilder builder = new CreativeToastBuilder();
                builder.messageRes(R.string.dlr);
                ToastHelper7.showToast(frameLayout, 3016, builder);
                return;
            }

            // The hint is only shown while no music is selected
            if (musicFile != null) {
                return;
            }

            hintTextView.setText(hint);
            hintIconView = (DraweeImageView)(hintView.findViewById(R.id.vji));
            boolean hasHintIcon = effect.getHintIcon() == null
                    ? false : !ListUtils12.isListEmpty(effect.getHintIcon().getUrlList());
            // 0 and 8 are View.VISIBLE and View.GONE, so the icon is shown only when its URL list
            // has at least one entry.
            CoverStateStore2.setVisibility(hasHintIcon ? 0 : 8, hintIconView);
            if (hasHintIcon) {
                ImageLoader7.loadImage(hintIconView, UrlModelConverter.convert(effect.getHintIcon()), -1, -1);
            }

            // The bubble fades from 0 to 1 over 300 ms, and hideRunnable is posted for 5000 ms
            // later. The bubble therefore stays fully opaque for about 4.7 s before the runnable
            // fires.
            hintAnimatedView.startAnimation(AlphaAnimations.createAlphaAnimation(0, 1, 300));
            HandlerHook.viewPostDelay(hintAnimatedView, hideRunnable, 5000L);
            showing = true;
        }
    }

    @Override
    public final void hide(boolean animate) {
        // Uses the same hint condition as show, plus a layout from an earlier show; without one
        // there is nothing to remove.
        if (effect != null && !TextUtils.isEmpty(effect.getHint()) && parentLayout != null) {
            HandlerHook.viewRemoveCallbacks(hintTextView, hideRunnable);
            if (parentLayout != null) {
                ViewUtils5.removeView(hintView, parentLayout);
            }
            showing = false;
        }
    }

    @Override
    public final boolean isShowing() { return showing; }
}
