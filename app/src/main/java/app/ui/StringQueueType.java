/*
 * Gson type token for ConcurrentLinkedQueue of String, keeping the element type for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class StringQueueType extends TypeToken<ConcurrentLinkedQueue<String>> {
}
