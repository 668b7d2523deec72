/*
 * Captures List<? extends OutreachFlowReportItem> as a runtime Type so Gson can deserialize into
 * that list.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.util.List;

public final class OutreachFlowReportItemListToken2 extends TypeToken<List<? extends OutreachFlowReportItem>> {
}
