/*
 * Share dialog that callers show and can put into a loading state.
 */
package app.ui;

public interface ShareDialog {

   void show();

   void setLoading(boolean loading);
}
