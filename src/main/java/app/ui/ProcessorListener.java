/*
 * Callbacks through which a response processor reports appended rows, full changes and load
 * errors.
 */
package app.ui;

import java.util.List;

public interface ProcessorListener {
   void onDataChanged();

   void onRangeInserted(int startPosition, int count, int insertedCount, List<BaseListItem> items);

   void onLoadError();
}
