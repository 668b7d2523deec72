/*
 * Extends Android's TextWatcher with a hook that receives event data as a string-keyed map.
 */
package app.ui;

import android.text.TextWatcher;

import java.util.Map;

public interface SearchTextWatcher extends TextWatcher {
    void reportEvent(Map<String, ?> eventData);
}
