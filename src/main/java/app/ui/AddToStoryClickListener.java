/*
 * Handles taps on the "add to story" control of the music detail page, with debouncing set up
 * through the superclass. A logged-out user gets a login dialog, and a logged-in user triggers the
 * assem's shoot notification. The outcome, or any throwable raised, is wrapped and handed on
 * instead of propagating.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem;

import kotlin.Unit;

public final class AddToStoryClickListener extends DebouncedClickListener15 {
    public final MusicShareToEditAssem assem;

    public AddToStoryClickListener(MusicShareToEditAssem musicShareToEditAssem) {
        super(500, true);
        this.assem = musicShareToEditAssem;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (!ServiceLocator31.get().isLogin()) {
                // The login dialog carries "single_song" as the page and "click_add_to_story" as
                // the action, and the ViewTask2 built from the same assem is passed as its last
                // argument.
                LoginDialogHelper.showLoginDialog(AssemHostHelper.getHost(this.assem), "single_song", "click_add_to_story", new LoginParams2().params, new ViewTask2(this.assem, 1));
            } else {
                MusicShareToEditAssem.notifyShootAbility(this.assem);
            }
            // Both branches run inside the try, so a failure in the login dialog or in the shoot
            // notification is caught and wrapped on the next path and never escapes the click.
            _01ih.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            _01ih.constructor_impl(new _00x9(th));
        }
    }
}
