/*
 * Render info source that also supplies its list of render records.
 */
package app.ui;

import java.util.List;

public interface RenderRecordSource extends RenderInfoBase {
    List<RenderRecord> getRecords();
}
