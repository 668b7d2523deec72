/*
 * Keeps two values built through LazyFactory.createLazy: the stored priority flag and a getter
 * that reads it.
 */
package app.ui;

public final class BdTrackerPriorityHolder {
    public static final DeferredValue bdPriorityValue = LazyFactory.createLazy(new BdTrackerPriorityLoader());
    public static final DeferredValue bdPriorityGetter = LazyFactory.createLazy(new BdTrackerPriorityGetter());

}
