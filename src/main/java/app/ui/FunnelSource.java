/*
 * Interface for reading and writing funnel records by funnel type and step, with access to the
 * video item source the records describe.
 */
package app.ui;

import java.util.List;

/**
 * 漏斗数据来源，以及按漏斗类型读写记录的入口
 */
public interface FunnelSource<DATA> {
    VideoItemSource<DATA> getFunnelSource();

    void clearRecords(FunnelType funnelType);

    List<String> getRecordedValues(FunnelType funnelType, List<? extends FunnelStep> dataKeyFilterList);

    void recordStep(FunnelType funnelType, FunnelStep dataKey, List<String> dataKeyValueList);
}
