/*
 * Immutable set of four visibility flags for a notice (banner, icon, title and action), each fixed
 * once by the constructor.
 */
package app.ui;

public final class NoticeDisplayFlags {
   public final boolean showBanner;
   public final boolean showIcon;
   public final boolean showTitle;
   public final boolean showAction;

   public NoticeDisplayFlags(boolean showBanner, boolean showIcon, boolean showTitle, boolean showAction) {
      this.showBanner = showBanner;
      this.showIcon = showIcon;
      this.showTitle = showTitle;
      this.showAction = showAction;
   }
}
