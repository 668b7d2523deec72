/*
 * Gets, sets and clears an OnBoardingV2LocationData value, and adds or removes ActionListener
 * instances.
 */
package app.ui;

public interface StateHolder {
    void addListener(ActionListener actionListener);

    void clear();

    OnBoardingV2LocationData getLocation();

    void removeListener(ActionListener actionListener);

    void setLocation(OnBoardingV2LocationData onBoardingV2LocationData);
}
