/*
 * Declares a generic interface over T that requires no methods of implementers.
 */
package app.ui;

public interface NoticeRuleSource<T> {
}
