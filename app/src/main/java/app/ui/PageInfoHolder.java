/*
 * Immutable carrier for one page's registration data: the page object, its btm string, launch
 * flags and source. BtmConfig.registerPage unpacks it into a BtmItem2 and wraps the target in a
 * weak reference.
 */
package app.ui;

public class PageInfoHolder<T> {
    public final T target;
    public final String pageBtm;
    public final boolean isStartup;
    public final boolean isCold;
    public final boolean isLaunch;
    public final String source;
    public final boolean isFirstShow;

    /**
     * No argument is checked. The firstShow argument is stored as isFirstShow. A null pageBtm only
     * fails later, when registerPageInstance reads its length.
     */
    public PageInfoHolder(T target, String pageBtm, boolean isStartup, boolean isCold, boolean isLaunch, String source, boolean firstShow) {
        this.target = target;
        this.pageBtm = pageBtm;
        this.isStartup = isStartup;
        this.isCold = isCold;
        this.isLaunch = isLaunch;
        this.source = source;
        this.isFirstShow = firstShow;
    }
}
