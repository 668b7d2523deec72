/*
 * Holds a fixed number of slots, each empty, a single String, or a Stack of Strings; push2 grows a
 * slot from null to String to Stack as values arrive.
 */
package app.ui;

import java.util.Stack;

public final class StringStackArray {
    public final Object[] slots;

    public StringStackArray(int size) {
        Object[] arr = new Object[size];
        for (int i = 0; i < size; i++) {
            arr[i] = null;
        }
        this.slots = arr;
    }

    /**
     * Pushing "a" then "b" at index 0 leaves a Stack with "b" on top; an index outside 0 to size-1
     * throws.
     */
    public final void push2(int index, String value) {
        Object current = slots[index];
        if (current instanceof Stack) {
            ((Stack) current).push(value);
        } else if (current instanceof String) {
            Stack<String> stack = new Stack<String>();
            stack.push((String) current);
            stack.push(value);
            slots[index] = stack;
        } else {
            slots[index] = value;
        }
    }
}
