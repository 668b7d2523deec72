/*
 * Exposes one shared DisposableBag, created in the static initializer right after Keva.getRepo is
 * called for contribute_button_click_keva.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class ContributeButtonClickCache {

    public static final DisposableBag contributeCache;

    static {
        Keva.getRepo("contribute_button_click_keva");
        contributeCache = new DisposableBag();
    }
}
