/*
 * Declares one method that handles an action item together with immutable search data.
 */
package app.ui;

public interface EventDispatcher4  {
    void dispatch(ActionItem item, ImmutableSearchData data);
}
