/*
 * Data-access contract for outreach frequency rows in Kotlin suspend form. Each method takes a
 * continuation last and returns Object, which is either the result or a suspension marker.
 */
package app.ui;

import java.util.List;

public interface FrequencyDao {

    Object queryPage(int pageSize, String strategyType, ApplyCapacityContinuation continuation);

    Object replaceAll(List items, ApplyCapacityContinuation continuation);

    Object queryInitial(QueryInitialContinuation2 continuation);

    Object replaceInitial(List items, QueryInitialContinuation2 continuation);

    Object countRows(String strategyType, GetCountContinuation2 continuation);
}
