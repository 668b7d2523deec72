/*
 * Event carrying a list position and an optional extra value, posted through EventBus2 either
 * normally or as sticky; each post method returns the event itself so calls can be chained.
 */
package app.ui;

import android.graphics.PointF;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class QuickCommentEvent implements IEvent {
   public final Integer extra;
   public final int position;
   public String source;
   public PointF point;
   public String tag;

   @Override
   public final IEvent post() {
      EventBus2.post(this);
      return this;
   }

   @Override
   public final IEvent postSticky() {
      EventBus2.postSticky(this);
      return this;
   }

   public QuickCommentEvent(int position, Integer extra) {
      this.position = position;
      this.extra = extra;
      // Empty strings and a zero point as defaults mean these mutable fields are never null right
      // after construction.
      this.tag = "";
      this.source = "";
      this.point = new PointF();
   }
}
