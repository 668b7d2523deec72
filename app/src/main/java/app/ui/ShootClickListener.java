/*
 * Single-callback interface: implementers react to a shoot click through onClickShoot.
 */
package app.ui;

public interface ShootClickListener extends ComponentMarker {

    void onClickShoot();

}
