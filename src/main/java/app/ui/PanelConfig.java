/*
 * Settings for a text panel: line limit, truncation style, expandability, callbacks for show,
 * tracking, click and line changes, a divider flag and a title. The no-argument constructor gives
 * three lines, view-all truncation, expandable, no callbacks, no divider and no title.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import X._0Wps;

public final class PanelConfig implements ChannelSource {
   /**
    * The only non-final field, so the line limit can change after construction.
    */
   public LineLimit mode;
   public final boolean isExpandable;
   public final SuspendFunction4<? super View, ? super Boolean, ? super Boolean, Unit> onShow;
   public final _0Wps<? super Integer, ? super CharSequence, ? super Map<String, ? extends Object>, ? super Boolean, Unit> onTrack;
   public final Function2<? super View, ? super String, Unit> onClick;
   public final TruncateType truncateType;
   public final Function1<? super Integer, Unit> onLineChanged;
   public final boolean showDivider;
   public final String title;

   public PanelConfig() {
      this.mode = LineLimit.THREE_LINES;
      this.truncateType = TruncateType.VIEW_ALL;
      this.isExpandable = true;
      this.onShow = null;
      this.onTrack = null;
      this.onClick = null;
      this.onLineChanged = null;
      this.showDivider = false;
      this.title = null;
   }
}
