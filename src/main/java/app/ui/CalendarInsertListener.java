/*
 * On accept, builds a calendar insert intent from the dialog's meeting source and starts it if
 * some activity can handle it. The accepted value is ignored; the dialog supplies the context, the
 * tracking call and every field. The title and the description's parts fall back to empty strings,
 * and the times fall back to zero, when the source or a field is null.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;
import com.bytedance.android.livesdkapi.host.ILiveHostSandbox;
import com.bytedance.router.monitor.RouterPageMonitor;
import com.ss.android.ugc.tiktok.lite.R;

public final class CalendarInsertListener<T> implements ValueAcceptor {
   public final CalendlyMeetingDmDialog dialog;

   public CalendarInsertListener(CalendlyMeetingDmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void accept(Object value) {
      Context context = this.dialog.getContext();
      // Without a context nothing happens, not even the click tracking.
      if (context != null) {
         this.dialog.trackEvent("click", "add");
         CalendlyMeetingDmSource source = this.dialog.getSource();
         String title;
         // Each field re-reads getSource and null-checks it on its own, first falling back to null
         // and then to an empty string.
         if (source != null) {
            title = source.title;
         } else {
            title = null;
         }

         if (title == null) {
            title = "";
         }

         // Timestamps are stored in seconds; the calendar expects milliseconds
         source = this.dialog.getSource();
         long seconds;
         if (source != null) {
            seconds = source.startTimestamp;
         } else {
            seconds = 0L;
         }

         // For a start of 1700000000 seconds, beginTime is 1700000000000 milliseconds; a missing
         // source gives 0.
         long beginTime = seconds * 1000L;
         source = this.dialog.getSource();
         if (source != null) {
            seconds = source.endTimestamp;
         } else {
            seconds = 0L;
         }

         long endTime = seconds * 1000L;
         // The three format arguments are title, location and notes, in that order, each empty
         // when missing, filled into R.string.uog.
         Object[] formatArgs = new Object[3];
         CalendlyMeetingDmSource meeting = this.dialog.getSource();
         String part;
         if (meeting != null) {
            part = meeting.title;
         } else {
            part = null;
         }

         if (part == null) {
            part = "";
         }

         formatArgs[0] = part;
         meeting = this.dialog.getSource();
         if (meeting != null) {
            part = meeting.location;
         } else {
            part = null;
         }

         if (part == null) {
            part = "";
         }

         formatArgs[1] = part;
         meeting = this.dialog.getSource();
         if (meeting != null) {
            part = meeting.notes;
         } else {
            part = null;
         }

         if (part == null) {
            part = "";
         }

         formatArgs[2] = part;
         String description = DisplayUtils.getStringFormatted(R.string.uog, formatArgs);
         EventParams params = new EventParams(title, beginTime, endTime, description);
         // The EventParams object is built only for this debug log line.
         Logger.d("CalendlyCalendarUtils", StringBuilderUtils.release(StringBuilderUtils.obtain().append("buildInsertIntent, params: ").append(params)));
         Intent intent = new Intent("android.intent.action.INSERT");
         intent.setData(CalendarContract.Events.CONTENT_URI);
         // The extra keys match the values of CalendarContract's title, description, begin-time
         // and end-time constants.
         intent.putExtra("title", title);
         intent.putExtra("description", description);
         intent.putExtra("beginTime", beginTime);
         intent.putExtra("endTime", endTime);
         ServiceLocator.get(ILiveHostSandbox.class).appendDataFlowId(intent, 1207964929);
         // A null result means no installed app handles the insert, so the intent is dropped
         // without throwing ActivityNotFoundException.
         if (intent.resolveActivity(context.getPackageManager()) != null) {
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1");
            IntentLauncher.launch(intent, context);
            ApiCallHooks.startActivity(context, intent, new EncodedText("dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CV0TNJrjFT+VGtwrDPgFrNfxjCwZSePE4qAkAHkvhoPDXzszdkRe7BLFK2FcFSkfC7J5KYFAWiynCiJtLNMvjq+yOz9+YqFgP9bhoUsbsFawUO466ZRFE8vDgFHWR2F", null));
         }
      }
   }
}
