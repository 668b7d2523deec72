/*
 * Finds the AudioChannelLayout whose getChannel equals the key, scanning in declaration order. The
 * first match wins; with no match it throws NoSuchElementException instead of returning null.
 */
package app.ui;

import java.util.NoSuchElementException;

public final class ChannelLookup {
    public static AudioChannelLayout fromChannel(int key) {
        for (AudioChannelLayout v : AudioChannelLayout.values()) {
            if (v.getChannel() == key) return v;
        }
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
