/*
 * Builds one comment-tray record from message fields. A bit mask in the constructor swaps chosen
 * arguments for fixed defaults. CommentComboTrayPresenter later merges newer counts and content
 * into the record in place.
 */
package app.ui;

public final class CommentTrayData {
   public long chatTime;
   public long contentType;
   public long count;
   public final long extraTime;
   public String extraText;
   public String content;
   public long trayId;
   public boolean isPinned;
   public boolean isExpanded;
   public final String reasonId;
   public final Integer style;
   public final String trayLabel;
   public final Integer priority;

   public CommentTrayData(long trayId, String content, long contentType, long count, long chatTime, long extraTime, Integer priority, Integer style, String trayLabel, String reasonId, int defaultMask) {
      // A set bit in defaultMask replaces the matching argument with its default value
      this.trayId = (defaultMask & 1) != 0 ? 0L : trayId;
      this.content = (defaultMask & 2) != 0 ? "" : content;
      this.contentType = (defaultMask & 4) != 0 ? 0L : contentType;
      this.count = (defaultMask & 8) != 0 ? 0L : count;
      // While cooldownStart is still -1, a defaulted chatTime of -1 fails canShowTray's strict
      // chatTime > cooldownStart test.
      this.chatTime = (defaultMask & 16) != 0 ? -1L : chatTime;
      // extraText has no parameter, so bit 32 chooses between "" and null. The presenter passes
      // 224, which sets bit 32 and so gives "".
      this.extraText = (defaultMask & 32) != 0 ? "" : null;
      this.isPinned = false;
      this.isExpanded = false;
      this.extraTime = (defaultMask & 256) != 0 ? 0L : extraTime;
      this.priority = (defaultMask & 512) != 0 ? null : priority;
      this.style = (defaultMask & 1024) != 0 ? null : style;
      this.trayLabel = (defaultMask & 2048) != 0 ? null : trayLabel;
      this.reasonId = (defaultMask & 4096) != 0 ? null : reasonId;
   }
}
