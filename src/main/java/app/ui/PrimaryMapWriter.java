/*
 * MapWriter that copies every entry of values into target, which must be a Map; flush does
 * nothing.
 */
package app.ui;

import java.util.Map;

public final class PrimaryMapWriter implements MapWriter {
    @Override
    public void write(final Map values, final Object target) {
        ((Map)target).putAll(values);
    }

    @Override
    public void flush() {
    }
}
