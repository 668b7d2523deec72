/*
 * Callback contract for a countdown sticker display. Callers push time ranges, edit times,
 * reminder text, labels, status codes and the clickable, editable, loading and shown flags, and
 * can read back a map of string parameters.
 */
package app.ui;

import java.util.Map;

public interface CountDownStickerListener {
   void updateTimeRange(long firstTime, long secondTime, boolean firstFlag, boolean secondFlag);

   void setClickable(boolean clickable);

   void setEditTime(long time, boolean flag);

   void setEditable(boolean editable);

   void setLoading(boolean loading);

   void showReminder(long time, boolean firstFlag, boolean secondFlag, String text);

   void setLabels(String firstLabel, String secondLabel, boolean firstFlag, boolean secondFlag);

   void reset();

   void setStatus(int status, boolean flag);

   Map<String, String> getParams();

   void setShown(boolean shown);
}
