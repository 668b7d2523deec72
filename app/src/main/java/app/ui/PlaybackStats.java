/*
 * Accumulates how long playback spent at each frame size and at each coarse quality label. Callers
 * set startTime, duration and the current width and height, then call recordDuration with an end
 * time. The span from startTime to that end time is added to a running total under a size key such
 * as 1280x720 and under a label such as 720P. Both maps keep their entries across calls, so one
 * instance gathers totals over several size changes.
 */
package app.ui;

import java.util.HashMap;

public final class PlaybackStats {
   /**
    * Start of the span being measured, in the same clock units as the endTime passed to
    * recordDuration.
    */
   public long startTime;
   /**
    * Only gates recording: it must be positive, but the amount added comes from endTime minus
    * startTime, not from this field.
    */
   public long duration;
   public int videoHeight;
   public int videoWidth;
   /**
    * Keys are the width, an x, then the height, so 720x1280 and 1280x720 are separate entries.
    */
   public final HashMap<String, Long> durationByVideoSize = new HashMap<>();
   /**
    * Keys are the labels chosen in recordDuration, with 360P as the starting label.
    */
   public final HashMap<String, Long> durationByQualityLabel = new HashMap<>();

   /**
    * Adds endTime minus startTime to both maps; nothing is recorded unless duration is positive
    * and both dimensions are non-zero.
    */
   public final void recordDuration(long endTime) {
      if (this.duration > 0L && this.videoWidth != 0 && this.videoHeight != 0) {
         StringBuilder builder = StringBuilderUtils.newBuilder();
         builder.append(this.videoWidth);
         builder.append("x");
         builder.append(this.videoHeight);
         String sizeKey = StringBuilderUtils.build(builder);
         String qualityLabel = "360P";
         if (this.videoWidth != 0 && this.videoHeight != 0) {
            int longSide = this.videoWidth;
            int shortSide = this.videoHeight;
            // Orders the sides so longSide is the larger, swapping by the difference: 720 by 1280
            // gives diff -560, so shortSide becomes 720 and longSide becomes 1280.
            if (longSide < shortSide) {
               int diff = longSide - shortSide;
               shortSide += diff;
               longSide = shortSide - diff;
            }

            // Wide frames are bucketed by their long side, all others by their short side.
            if ((double)longSide / (double)shortSide >= 1.78D) {
               // A long side above 3200 gives 2160P 4K, and the cut points 2240, 1600, 1120, 912,
               // 752 and 536 each step the label down once. A long side from 537 to 752 keeps the
               // 360P default; for example, 2560x1080 gives 1440P.
               if (longSide <= 3840 && longSide <= 3200) {
                  if (longSide <= 2240) {
                     if (longSide <= 1600) {
                        if (longSide <= 1120) {
                           if (longSide <= 912) {
                              if (longSide <= 752) {
                                 if (longSide <= 536) {
                                    qualityLabel = "240P";
                                 }
                              } else {
                                 qualityLabel = "480P";
                              }
                           } else {
                              qualityLabel = "540P";
                           }
                        } else {
                           qualityLabel = "720P";
                        }
                     } else {
                        qualityLabel = "1080P";
                     }
                  } else {
                     qualityLabel = "1440P";
                  }
               } else {
                  qualityLabel = "2160P 4K";
               }
            } else if (shortSide <= 2160 && shortSide <= 1800) {
               if (shortSide <= 1260) {
                  if (shortSide <= 900) {
                     if (shortSide <= 630) {
                        if (shortSide <= 510) {
                           if (shortSide <= 420) {
                              qualityLabel = shortSide <= 300 ? "240P" : "360P";
                           } else {
                              qualityLabel = "480P";
                           }
                        } else {
                           qualityLabel = "540P";
                        }
                     } else {
                        qualityLabel = "720P";
                     }
                  } else {
                     qualityLabel = "1080P";
                  }
               } else {
                  qualityLabel = "1440P";
               }
            } else {
               qualityLabel = "2160P 4K";
            }
         } else {
            qualityLabel = "240P";
         }

         if (this.durationByVideoSize != null) {
            // The first time a size is seen, its total starts at this span; later spans are added
            // to the stored total.
            if (this.durationByVideoSize.containsKey(sizeKey)) {
               HashMap<String, Long> sizeDurations = this.durationByVideoSize;
               sizeDurations.put(sizeKey, sizeDurations.get(sizeKey) + (endTime - this.startTime));
            } else {
               this.durationByVideoSize.put(sizeKey, endTime - this.startTime);
            }
         }

         if (this.durationByQualityLabel != null) {
            if (!this.durationByQualityLabel.containsKey(qualityLabel)) {
               this.durationByQualityLabel.put(qualityLabel, endTime - this.startTime);
               // Returning here skips the add below, so a newly seen label is counted once, not
               // twice.
               return;
            }

            HashMap<String, Long> labelDurations = this.durationByQualityLabel;
            labelDurations.put(qualityLabel, labelDurations.get(qualityLabel) + (endTime - this.startTime));
         }

      }
   }
}
