/*
 * Mutable timing record for one page: start and build times plus a status map keyed by page
 * action.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class PageSession {

    public long startTime;
    public long buildTime;

    public final Map<PageAction2, PageStatusData> statusMap = new HashMap();
}
