/*
 * A mutable singly linked list node; FutureCallbackTask.toString appends one holding its callback.
 */
package app.ui;

public final class ListNode {
	public ListNode next;
	public Object value;
}
