/*
 * A single getter through which a PhotoCarouselLogic is handed to the code that logs carousel
 * events.
 */
package app.ui;

public interface LoggerProvider {
    PhotoCarouselLogic getLogger();
}
