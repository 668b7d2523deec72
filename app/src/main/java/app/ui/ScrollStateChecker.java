/*
 * Interface with two boolean queries, isAtBottom and isAtTop, for implementers to answer.
 */
package app.ui;

public interface ScrollStateChecker {
    boolean isAtBottom();
    boolean isAtTop();
}
