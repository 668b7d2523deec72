/*
 * Lambda that creates a new ScreenAdaptionCallback bound to the held component on each invoke, so
 * adaption start and end events reach that component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.adaption.ScreenAdaptionComponent;

import kotlin.jvm.functions.Function0;

public final class FeedPanelFactory extends Lambda implements Function0 {
   public final ScreenAdaptionComponent component;

   public FeedPanelFactory(ScreenAdaptionComponent component) {
      super(0);
      this.component = component;
   }

   @Override
   public final Object invoke() {
      return new ScreenAdaptionCallback(this.component);
   }
}
