/*
 * Interface that supplies a primary and a secondary IconDrawableBuilder on request.
 */
package app.ui;

public interface ImTaskProvider {
    IconDrawableBuilder getPrimaryTask();

    IconDrawableBuilder getSecondaryTask();
}
