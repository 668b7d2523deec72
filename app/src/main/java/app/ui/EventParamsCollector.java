/*
 * Declares how event parameters are gathered for a list of provider types.
 */
package app.ui;

import java.util.List;

public interface EventParamsCollector {
    List<EventParam3> collectEventParams(List<? extends Class<? extends ExtraParamsProvider>> types);
}
