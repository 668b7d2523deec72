/*
 * Declares control of a comment bottom sheet: showing it, dismissing it with a reason, querying
 * whether it is showing or expanded, setting options, registering callbacks, and release.
 */
package app.ui;

public interface CommentSheetController {
    void addSheetCallback(PoiSheetBottomCallbackBase callback);

    void release();

    void show();

    void addVisibilityListener(SheetVisibilityListener listener);

    void setOptions(SheetOptions options);

    boolean isShowing();

    boolean dismiss(DismissReason reason);

    boolean isExpanded();
}
