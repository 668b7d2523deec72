/*
 * Contract for looking up a policy action by scope and tag, and for clearing entries.
 */
package app.ui;

public interface PolicyCache<T> {

    PolicyAction resolve(Object scope, String tag);

    void clear();
}
