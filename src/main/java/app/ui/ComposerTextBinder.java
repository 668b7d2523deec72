/*
 * Holds a text view and its collaborators, styles the text once at construction, and attaches or
 * detaches a single composer listener. The constructor applies a weight-500 typeface and a shadow,
 * then creates the listener with a reference back to this binder. bindComposerListener(true) and
 * bindComposerListener(false) must be paired so that the same listener instance that was added is
 * the one later removed. Neither call does anything when there is no text view or the multi-guest
 * room layout check fails.
 */
package app.ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class ComposerTextBinder {

    public final TextView textView;
    public final AudioControl audioControl;
    public final EffectPanelListener4 listener;
    public Disposable8 composerHost;
    public final Fragment fragment;
    public final EffectChangeListener3 changeListener;
    public final EffectAnimator effectSwitcher;

    public ComposerTextBinder(TextView textView, AudioControl audioControl,
                              Fragment fragment, EffectChangeListener3 changeListener,
                              EffectAnimator effectSwitcher) {
        this.textView = textView;
        this.audioControl = audioControl;
        this.fragment = fragment;
        this.changeListener = changeListener;
        this.effectSwitcher = effectSwitcher;
        TextStyleHelper.applyTypeface(500, textView);
        if (textView != null) {
            // Shadow radius 2, horizontal offset 0 and vertical offset 0.5, with the color taken
            // from a resource; it is applied only when the view exists.
            textView.setShadowLayer(2.0F, 0.0F, 0.5F,
                    DisplayUtils3.getColorResource(R.color.a2b));
        }
        // Built last, once all fields are set, because the listener receives this binder; the
        // instance is kept so removeListener is given the same object addListener received.
        this.listener = new EffectPanelListener4(this);
    }

    public final void bindComposerListener(boolean bind) {
        TextView view = this.textView;
        if (view == null) {
            return;
        }
        MultiGuestManagerProvider.get();
        if (!MultiGuestManager.hasRoomLayout()) {
            return;
        }
        AudioControl audioControl = this.audioControl;
        if (audioControl != null) {
            Object holder = audioControl.getAttachedComposerManager();
            // Only an attached ComposerManager2 takes the listener; a null audio control, a null
            // holder or any other holder type is silently ignored.
            if (holder instanceof ComposerManager2) {
                // Unbinding returns right after removal, so a false argument never adds the
                // listener.
                if (!bind) {
                    ((ComposerManager2) holder).removeListener(this.listener);
                    return;
                }
                ((ComposerManager2) holder).addListener(this.listener);
            }
        }
    }
}
