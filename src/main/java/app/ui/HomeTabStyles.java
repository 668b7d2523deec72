/*
 * Static accessors for the home tab style workers.
 */
package app.ui;

public final class HomeTabStyles {
    /**
     * Each accessor returns the value of the matching lazy holder on LiveWorker. Creation and
     * caching therefore follow that holder rather than this class.
     */
    public static LiveWorker HOME_TAB_STYLE() {
        return LiveWorker.styleLazy.getValue();
    }

    public static LiveWorker HOME_TAB_STYLE_D() {
        return LiveWorker.styleDLazy.getValue();
    }

    public static LiveWorker HOME_TAB_STYLE_I() {
        return LiveWorker.styleILazy.getValue();
    }

    public static LiveWorker HOME_TAB_STYLE_L() {
        return LiveWorker.styleLLazy.getValue();
    }

    public static LiveWorker HOME_TAB_STYLE_P() {
        return LiveWorker.stylePLazy.getValue();
    }

    public static LiveWorker HOME_TAB_STYLE_U() {
        return LiveWorker.styleULazy.getValue();
    }
}
