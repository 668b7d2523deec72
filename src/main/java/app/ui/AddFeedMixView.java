/*
 * Contract for a view that receives add-button, feed-state and mix-name data, on top of
 * ImageListAware.
 */
package app.ui;

public interface AddFeedMixView extends ImageListAware {
   void updateAddButton(AddButtonPowerData data);

   void updateFeedState(MixPowerData data);

   void updateMixInfo(MixNamePowerData data);
}
