/*
 * Transition group with ordering 1 that adds SlideTransition3(2), DismissEvent6 and
 * SlideTransition3(1), in that order.
 */
package app.ui;

public final class MessageTransitionSet extends TransitionGroup {
    public MessageTransitionSet() {
        setOrdering(1);
        addTransition(new SlideTransition3(2));
        addTransition(new DismissEvent6());
        addTransition(new SlideTransition3(1));
    }
}
