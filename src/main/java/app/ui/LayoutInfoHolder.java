/*
 * Contract for the object that exposes the preview's layout container, layout session, audio state
 * and views; PreviewTrackReporter reads its layout session.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public interface LayoutInfoHolder {
   String resolveLayout(String key);

   FrameLayout getContainer();

   LayoutSession getLayoutSession();

   AudioStateHolder getAudioStateHolder();

   void reset();

   int getPanelLayoutType();

   List<View> getViews();
}
