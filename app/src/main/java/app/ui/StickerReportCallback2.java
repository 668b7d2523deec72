/*
 * Declares a report callback with a finish signal and with start, step, item and item-result
 * reports that carry an Effect, strings, counts, flags or a result code.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface StickerReportCallback2 {
   void onFinish();

   void onItemReport(Effect effect, String first, String second);

   void onItemResult(Effect effect, String first, String second, String third, int code);

   void onReportStart(int count, int total, String first, String second, boolean firstFlag, boolean secondFlag);

   void onStepReport(int step, String first, String second, String third, String fourth);
}
