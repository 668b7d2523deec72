/*
 * Contract for reporting an integer layout type, read by the scenery save coroutine.
 */
package app.ui;

public interface LayoutTypeSource {
    int getLayoutType();
}
