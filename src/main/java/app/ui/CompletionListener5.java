/*
 * Callback contract whose single method receives an AudioPlayer4 instance.
 */
package app.ui;

public interface CompletionListener5 {
    void attach(AudioPlayer4 l);
}
