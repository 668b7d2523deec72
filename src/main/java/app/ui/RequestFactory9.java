/*
 * Single-method interface that creates an ImageSpeedTracker from an owner and a key.
 */
package app.ui;

public interface RequestFactory9 {
    ImageSpeedTracker create(Object owner, String key);
}
