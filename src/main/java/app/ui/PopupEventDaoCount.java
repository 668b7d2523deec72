/*
 * Storage contract with the same shape as PopupEventDao, except that updates and deletes return an
 * int and deletion takes an action time instead of a status.
 */
package app.ui;

import java.util.List;

public interface PopupEventDaoCount {
   List<PopupRecord4> loadAllEvents();

   List<PopupRecord4> loadEventsBetween(long startTime, long endTime);

   int updateAction(int actionType, long actionTime, long extra, String source);

   int deleteEventsBefore(long actionTime);

   long insertEvent(PopupRecord4 popupEvent);

   PopupRecord4 findEventByTime(long actionTime);
}
