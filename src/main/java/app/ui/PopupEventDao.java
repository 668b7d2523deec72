/*
 * Storage contract for PopupRecord4 popup events, read in full or by a start/end time range, where
 * an insert returns a long row id and deletion is by status.
 */
package app.ui;

import java.util.List;

public interface PopupEventDao {
   List<PopupRecord4> loadAllEvents();

   List<PopupRecord4> loadEventsBetween(long startTime, long endTime);

   void updateAction(int actionType, long actionTime, long extraValue, String extraMessage);

   long insertEvent(PopupRecord4 popupEvent);

   void deleteEvents(int status);

   PopupRecord4 findEventByTime(long timestamp);
}
