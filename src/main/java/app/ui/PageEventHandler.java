/*
 * Single-method callback receiving a PowerPageData to act on its event.
 */
package app.ui;

public interface PageEventHandler {
    void handle(PowerPageData powerPageData);
}
