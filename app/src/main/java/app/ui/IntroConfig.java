/*
 * Describes an intro by a name and a scene string.
 */
package app.ui;

public interface IntroConfig {
    String getIntroName();

    String getScene();
}
