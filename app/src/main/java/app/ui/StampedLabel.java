/*
 * Gives a display name and an update time, which is boxed and so may be null.
 */
package app.ui;

public interface StampedLabel {
    String getDisplayName();

    Long getUpdateTime();
}
