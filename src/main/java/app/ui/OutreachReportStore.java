/*
 * Store of report items described by a scene, a source id and a key prefix. It can list report
 * ids, save an item under a string key, and pass each item to a Boolean-returning function through
 * doLoop.
 */
package app.ui;

import com.ss.android.ugc.aweme.report.OutreachFlowReportItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface OutreachReportStore {
    void doLoop( Function1<? super OutreachFlowReportItem, Boolean> function1);

    String getKeyPrefix();

    List<String> getReportIds();

    String getScene();

    String getSourceId();

    void saveReportItem( String str, OutreachFlowReportItem outreachFlowReportItem);
}
