package alrelin.linkmic.common;

import app.ui.FieldName;

public final class PositionConfig {
   /**
    * maxPosition is 0 until assigned, and no range is enforced here.
    */
   @FieldName("max_position")
   public int maxPosition;
}
