/*
 * Layout listener that detects when the soft keyboard closes and then clears focus from the
 * profile search bar. On each global layout pass it reads the edit text's visible window frame and
 * compares its bottom with the screen height. keyboardShown persists between passes, so focus is
 * cleared once when the keyboard closes, not on every layout. Passes with no search bar or edit
 * text do nothing.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.profile.business.profile.search.root.ProfileSearchBarAssem;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Reused by every layout pass, so no new frame rectangle is allocated per pass.
     */
    public final Rect rect;
    public final ProfileSearchBarAssem searchBarAssem;
    public boolean keyboardShown;

    public KeyboardVisibilityListener(ProfileSearchBarAssem profileSearchBarAssem) {
        this.searchBarAssem = profileSearchBarAssem;
        this.rect = new Rect();
    }

    @Override
    public final void onGlobalLayout() {
        SearchBarView searchBarView = this.searchBarAssem.searchBarView;
        if (searchBarView != null) {
            View editTextView = searchBarView.getEditTextView();
            if (editTextView != null) {
                editTextView.getWindowVisibleDisplayFrame(this.rect);
                int screenHeight = ScreenUtils.getScreenHeight(editTextView.getContext());
                int logLevel = LogConfig.LEVEL;
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onGlobalLayout -- screenHeight=").append(screenHeight).append(", rect.Bottom=").append(this.rect.bottom));
                // A visible frame ending more than 200px above the screen bottom means the keyboard is open.
                if (screenHeight - this.rect.bottom > 200) {
                    this.keyboardShown = true;
                } else if (this.keyboardShown) {
                    this.keyboardShown = false;
                    this.searchBarAssem.clearEditFocus();
                    return;
                }
            }
        }
    }
}
