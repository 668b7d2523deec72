/*
 * Declares one method for any object that can report an integer duration.
 */
package app.ui;

public interface DurationProvider {
    int getDuration();
}
