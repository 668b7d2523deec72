/*
 * Callback given the SwitchSpotUserInfo of a tapped spot; the method takes that type whatever T
 * is.
 */
package app.ui;

public interface OnSpotClickListener<T> {
    void onSpotClick(SwitchSpotUserInfo data);
}
