/*
 * Forwards each Boolean that the observed lifecycle source emits straight to the held fragment's
 * applyDelayedLayout, unchanged and without any null check on the value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class FragmentBooleanObserver<T> implements Observer<Boolean> {
    public final GameDetailMixPageBaseFragment fragment;

    public FragmentBooleanObserver(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final void onChanged(Boolean bool) {
        this.fragment.applyDelayedLayout(bool);
    }
}
