/*
 * Receives channel, item, slider and reset changes for an HSL adjust panel.
 */
package app.ui;

public interface HslPanelListener {

   void onChannelChanged(HslItemData item, HslChannel channel);

   void onItemChanged(HslItemData item);

   void onReset();

   void onSliderChanged(int value, boolean flag, HslItemData item, HslChannel channel);
}
