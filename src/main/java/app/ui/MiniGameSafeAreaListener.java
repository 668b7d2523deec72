/*
 * Handles safe-area changes for a MiniGameFragment. When a callback was supplied, only the
 * callback receives the new SafeArea. Otherwise the fragment's field is updated and setSafeArea is
 * applied.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.model.SafeArea;
import com.ss.android.ugc.aweme.minis.page.main.fragment.MiniGameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiniGameSafeAreaListener implements SafeAreaListener {

    public final MiniGameFragment fragment;

    public final Function1<SafeArea, Unit> callback;

    public MiniGameSafeAreaListener(Function1<? super SafeArea, Unit> function1, MiniGameFragment minisFragment) {
        // Cast from Function1<? super SafeArea, Unit> so that invoke can be called with a
        // SafeArea.
        this.callback = (Function1<SafeArea, Unit>) function1;
        this.fragment = minisFragment;
    }

    @Override
    public final void onSafeAreaChanged(SafeArea safeArea) {
        Function1<SafeArea, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(safeArea);
            // Returning here leaves the fragment untouched whenever a callback exists, so the
            // callback has to apply the area itself.
            return;
        }
        this.fragment.safeArea = safeArea;
        this.fragment.setSafeArea(safeArea);
    }
}
