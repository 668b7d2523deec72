/*
 * Forwards safe-area changes to a MiniDramaFragment. It stores the new SafeArea in the fragment's
 * field and also applies it through setSafeArea.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.SafeArea;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniDramaFragment;

public final class MiniDramaSafeAreaListener implements SafeAreaListener {

    public final MiniDramaFragment fragment;

    public MiniDramaSafeAreaListener(MiniDramaFragment dramaFragment) {
        this.fragment = dramaFragment;
    }

    @Override
    public final void onSafeAreaChanged(SafeArea safeArea) {
        this.fragment.safeArea = safeArea;
        this.fragment.setSafeArea(safeArea);
    }
}
