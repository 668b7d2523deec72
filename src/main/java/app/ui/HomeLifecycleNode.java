/*
 * Extends TabItem9 and redeclares its onDestroyView and onResume callbacks as abstract.
 */
package app.ui;

public interface HomeLifecycleNode extends TabItem9 {

    @Override
    void onDestroyView();

    @Override
    void onResume();
}
