/*
 * Describes a reportable list item: its ids, tab, type, event parameters and whether to report it.
 */
package app.ui;

import java.util.Map;

public interface InboxSearchReportItem extends DiffItem2 {
    Map<String, String> getEventParams();

    String getId();

    boolean getNeedReport();

    String getTabName();

    InboxSearchItemType getType();

    String getUniqueId();
}
