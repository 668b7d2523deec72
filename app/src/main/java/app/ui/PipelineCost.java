/*
 * Mutable timing record for one named pipeline stage, whose public fields are filled in by other
 * code: the latest timestamp, the last and cumulative cost, the last and cumulative interval, a
 * sample count and two jank counters. The timing fields start at -1 and the counters at 0, so
 * isValid can tell a record that has received data from an untouched one.
 */
package app.ui;

public final class PipelineCost {
    public long latestTimestamp = -1;
    public final String name;
    public long cost = -1;
    public long totalCost = -1;
    public long interval = -1;
    public long totalInterval = -1;
    public int count;
    public int seriousJankCount;
    public int normalJankCount;

    public PipelineCost(String name) {
        this.name = name;
    }

    public final boolean isValid() {
        // All three must be positive, so a stage whose recorded costs summed to zero stays invalid
        // even after count rises.
        return latestTimestamp > 0 && totalCost > 0 && count > 0;
    }

    @Override
    public final String toString() {
        // The two jank counters print under ForPackReport labels rather than their field names.
        return "PipelineCost(" +
                "name='" +
                name +
                "', latestTimestamp=" +
                latestTimestamp +
                ", cost=" +
                cost +
                ", totalCost=" +
                totalCost +
                ", normalJankCountForPackReport=" +
                normalJankCount +
                ", seriousJankCountForPackReport=" +
                seriousJankCount +
                ", interval=" +
                interval +
                ", totalInterval=" +
                totalInterval +
                ", count=" +
                count +
                ')';
    }

}
