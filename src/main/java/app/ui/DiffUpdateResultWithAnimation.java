/*
 * Diff outcome for the fixed and slide toolbar sections, carrying old and new lists plus one
 * DiffResult4 per section, with a couldShowMore flag and animation settings. Unlike the list
 * fields, runAnimate and animationConfig are not final and can be changed after construction.
 */
package app.ui;

import app.event.ToolbarItemConfig;

import java.util.List;

public final class DiffUpdateResultWithAnimation {
   public  LayoutTransitionHolder animationConfig;
   public final boolean couldShowMore;
   public final List<ToolbarItemConfig> newFixedData;
   public final List<ToolbarItemConfig> newSlideData;
   public final DiffResult4 fixedDiffCallback;
   public final DiffResult4 slideDiffCallback;
   public final List<ToolbarItemConfig> oldFixedData;
   public final List<ToolbarItemConfig> oldSlideData;
   public  boolean runAnimate;

   @Override
   public String toString() {
      // The text starts with the same DiffUpdateResult( prefix as DiffUpdateResult, then gives
      // couldShowMore, runAnimate, the config's string form and the four list sizes, e.g.
      // couldShowMore:true,runAnimate:false, and so on up to oldFixedData:2; if any of the four
      // lists is null, this throws NullPointerException.
      return StringBuilderPool.release(StringBuilderPool.obtain()
            .append((CharSequence)"DiffUpdateResult(")
            .append((CharSequence)"couldShowMore:")
            .append(this.couldShowMore)
            .append((CharSequence)",")
            .append((CharSequence)"runAnimate:")
            .append(this.runAnimate)
            .append((CharSequence)",")
            .append((CharSequence)"animationConfig:")
            .append(this.animationConfig)
            .append((CharSequence)",")
            .append((CharSequence)"oldFixedData:")
            .append(this.oldFixedData.size())
            .append((CharSequence)",")
            .append((CharSequence)"newFixedData:")
            .append(this.newFixedData.size())
            .append((CharSequence)",")
            .append((CharSequence)"oldSlideData:")
            .append(this.oldSlideData.size())
            .append((CharSequence)",")
            .append((CharSequence)"newSlideData:")
            .append(this.newSlideData.size())
            .append((CharSequence)")"));
   }

   /**
    * Parameter order differs from the field layout: the two flags and the config come first, then
    * old/new fixed, old/new slide, then the fixed and slide DiffResult4.
    */
   public DiffUpdateResultWithAnimation(boolean couldShowMore, boolean runAnimate, LayoutTransitionHolder animationConfig, List<ToolbarItemConfig> oldFixedList, List<ToolbarItemConfig> newFixedList, List<ToolbarItemConfig> oldSlideList, List<ToolbarItemConfig> newSlideList, DiffResult4 fixedDiffCallback, DiffResult4 slideDiffCallback) {
      this.couldShowMore = couldShowMore;
      this.runAnimate = runAnimate;
      this.animationConfig = animationConfig;
      this.oldFixedData = oldFixedList;
      this.newFixedData = newFixedList;
      this.oldSlideData = oldSlideList;
      this.newSlideData = newSlideList;
      this.fixedDiffCallback = fixedDiffCallback;
      this.slideDiffCallback = slideDiffCallback;
   }
}
