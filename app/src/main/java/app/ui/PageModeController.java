/*
 * Getter and setter contract for an integer page mode.
 */
package app.ui;

public interface PageModeController {

    void setPageMode(int pageMode);

    int getPageMode();

}
