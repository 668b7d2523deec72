/*
 * Component API for setting and observing the filter state and for switching uploading on or off.
 */
package app.ui;

public interface ProfileRecordUploadApi extends ComponentMarker {
   void setFilter(FilterState filterState);

   ValueState<FilterState> getFilterState();

   void setUploadEnabled(boolean enabled);
}
