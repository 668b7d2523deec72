/*
 * Component that handles the back click and exposes its top bar view.
 */
package app.ui;

public interface AigcTopBarCallback extends ApiComponent {

    void onBackClick();

    TopBarView getTopBarView();
}
