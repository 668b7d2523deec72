/*
 * Immutable settings for one promote tip. They are built through a constructor that takes every
 * value plus a bit mask choosing which later arguments fall back to defaults.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromoteConfig2 {
   /**
    * Key under which TipManager stores both the shown tip view and this config, so a later config
    * with the same key replaces the earlier entries.
    */
   public final TipType3 promoteKey;
   public final String promoteTitle;
   public final String promoteSubtitle;
   public final boolean promoteDismissible;
   /**
    * Only values above zero make PromoteShowRunnable schedule its delayed runnable.
    */
   public final long promoteDelayMillis;
   public final Integer promoteAnchorId;
   public final GuideIconPosition promoteAnchorPosition;
   public final Function0<Boolean> promoteShowCondition;
   public final Function0<Boolean> promoteHideCondition;
   public final PromoteStyle promoteStyle;
   public final Function0<Unit> promoteOnShow;
   public final Function0<Unit> promoteOnDismiss;
   public final String promoteDescription;

   // Each set bit of defaultsMask replaces the matching argument with its default value
   public PromoteConfig2(TipType3 promoteKey, String promoteTitle, String promoteSubtitle, boolean promoteDismissible, long promoteDelayMillis, Integer promoteAnchorId, GuideIconPosition promoteAnchorPosition, Function0 promoteShowCondition, Function0 promoteHideCondition, PromoteStyle promoteStyle, Function0 promoteOnShow, Function0 promoteOnDismiss, String promoteDescription, int defaultsMask) {
      // Bits map to argument positions counted from zero. 32 is the anchor id, 64 the anchor
      // position, 128 and 256 the show and hide conditions, 512 the style, 1024 and 2048 the show
      // and dismiss callbacks, and 4096 the description. The first five arguments have no bit
      // checked.
      if ((defaultsMask & 64) != 0) {
         // For example, mask 576 (64 + 512) sets OVER_ICON and NEW_FEATURE and keeps every other
         // passed value.
         promoteAnchorPosition = GuideIconPosition.OVER_ICON;
      }

      if ((defaultsMask & 512) != 0) {
         promoteStyle = PromoteStyle.NEW_FEATURE;
      }

      if ((defaultsMask & 32) != 0) {
         promoteAnchorId = null;
      }

      if ((defaultsMask & 128) != 0) {
         promoteShowCondition = null;
      }

      if ((defaultsMask & 256) != 0) {
         promoteHideCondition = null;
      }

      if ((defaultsMask & 1024) != 0) {
         promoteOnShow = null;
      }

      if ((defaultsMask & 2048) != 0) {
         promoteOnDismiss = null;
      }

      if ((defaultsMask & 4096) != 0) {
         promoteDescription = null;
      }

      this.promoteKey = promoteKey;
      this.promoteTitle = promoteTitle;
      this.promoteSubtitle = promoteSubtitle;
      this.promoteDismissible = promoteDismissible;
      this.promoteDelayMillis = promoteDelayMillis;
      this.promoteAnchorId = promoteAnchorId;
      this.promoteAnchorPosition = promoteAnchorPosition;
      this.promoteShowCondition = promoteShowCondition;
      this.promoteHideCondition = promoteHideCondition;
      this.promoteStyle = promoteStyle;
      this.promoteOnShow = promoteOnShow;
      this.promoteOnDismiss = promoteOnDismiss;
      this.promoteDescription = promoteDescription;
   }

   public PromoteConfig2() {
      throw null;
   }
}
