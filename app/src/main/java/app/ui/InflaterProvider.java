/*
 * Declares a single accessor that supplies a SugViewProvider to callers.
 */
package app.ui;

public interface InflaterProvider {
    SugViewProvider getInflater();
}
