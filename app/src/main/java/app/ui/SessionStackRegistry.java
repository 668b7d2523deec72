/*
 * Process-wide map from string keys to stacks of strings, kept in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

public final class SessionStackRegistry {

    public static final Map<String, Stack<String>> sessionStacks = new LinkedHashMap<>();
}
