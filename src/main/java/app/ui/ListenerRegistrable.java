/*
 * Spark session contract that also receives a HybridParamsHolder through bindHybridParams.
 */
package app.ui;

@StrategyMarker
public interface ListenerRegistrable extends SparkSession {
    void bindHybridParams(HybridParamsHolder hybridParams);
}
