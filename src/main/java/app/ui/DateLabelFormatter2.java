/*
 * Labels day offsets 0 to 30 from a base calendar for a date picker. Each label copies the base
 * time and adds the offset in days. If the date equals the base date it returns a dedicated string
 * resource; otherwise it returns the day of month and a month name, ordered by the user's locale.
 */
package app.ui;

import android.content.Context;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public final class DateLabelFormatter2 extends LabelProvider4 {
   public final Context context;
   public final Calendar calendar;
   public final List<String> monthNames;

   public DateLabelFormatter2(Context context, Calendar calendar) {
      this.context = context;
      this.calendar = calendar;
      // Twelve month names from string resources, looked up by Calendar.MONTH (0 to 11), so the
      // array order must follow that numbering.
      this.monthNames = ListUtils16.asList(new String[]{context.getResources().getString(R.string.fh2),
            context.getResources().getString(R.string.fh1), context.getResources().getString(R.string.fh5),
            context.getResources().getString(R.string.fgy), context.getResources().getString(R.string.fh6),
            context.getResources().getString(R.string.fh4), context.getResources().getString(R.string.fh3),
            context.getResources().getString(R.string.fgz), context.getResources().getString(R.string.fh9),
            context.getResources().getString(R.string.fh8), context.getResources().getString(R.string.fh7),
            context.getResources().getString(R.string.fh0)});
   }

   /**
    * Matches the upper bound that getLabel checks.
    */
   public static final Integer getMaxOffset() {
      return 30;
   }

   /**
    * Labels are computed from the calendar on every call, so there is nothing to rebuild here.
    */
   @Override
   public final void refresh() {
   }

   @Override
   public final String getLabel(int offset) {
      // Offsets outside 0 to 30 give an empty label.
      if (offset <= 30 && offset >= 0) {
         GregorianCalendar day = new GregorianCalendar();
         day.setTimeInMillis(this.calendar.getTimeInMillis());
         day.add(5, offset);
         // Only year, month and day of month are compared, so the time of day is ignored.
         if (this.calendar.get(1) == day.get(1) && this.calendar.get(2) == day.get(2) && this.calendar.get(5) == day.get(5)) {
            return this.context.getResources().getString(R.string.fh_);
         }

         int dayOfMonth = day.get(5);
         // For day 5, day-first locales give "5 <month>" and other locales give "<month> 5".
         if (LocaleUtils4.isDayFirstLocale(this.context)) {
            return StringBuilderHelper.release(StringBuilderHelper.obtain().append(dayOfMonth).append(' ').append(ListProtector.get(this.monthNames, day.get(2))));
         }

         return StringBuilderHelper.release(StringBuilderHelper.obtain().append(ListProtector.get(this.monthNames, day.get(2))).append(' ').append(dayOfMonth));
      }

      return "";
   }
}
