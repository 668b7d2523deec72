/*
 * Contract for sending a named event with string key/value pairs through an EventSender.
 */
package app.ui;

import kotlin.Pair;

public interface EventSender5 {
    void dispatchEvent(String str, Pair<String, String>[] pairArr, EventSender eventSender);
}
