/*
 * Declares an item that exposes a background configuration and a content object.
 */
package app.ui;

public interface ContentItem2 extends MessageLeftIconHost {
    BackgroundConfig getBackgroundConfig();
   ShareEffectPowerItem getContent();
}
