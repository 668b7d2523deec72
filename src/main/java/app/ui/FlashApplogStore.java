/*
 * Static holders: a mutable mockEnableEventAuditDog flag, plus LazyValue wrappers around
 * FlashApplogConfigGrouper and FlashApplogConfigLoader.
 */
package app.ui;

public final class FlashApplogStore {
    public static boolean mockEnableEventAuditDog;
    public static final LazyValue groupsLazy$delegate = LazyFactory2.createLazy(new FlashApplogConfigGrouper());
    public static final LazyValue loaderLazy$delegate = LazyFactory2.createLazy(new FlashApplogConfigLoader());
}
