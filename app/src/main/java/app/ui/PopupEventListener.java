/*
 * Declares callbacks for a popup's result, its dismissal and forward or back navigation, each with
 * the page or URL involved.
 */
package app.ui;

/**
 * Event listener for popup lifecycle
 */
public interface PopupEventListener {
   void onResult(String targetPage, boolean success);
   void onDismiss();
   void onNavigate(String url, String triggerPage);
   void onNavigateBack(String url, String triggerPage);
}
