/*
 * Interface for views that are told how many pages exist.
 */
package app.ui;

public interface PageIndicatorApi {
    void setTotal(int count);
}
