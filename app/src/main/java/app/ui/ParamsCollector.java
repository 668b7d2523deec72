/*
 * Strategy for gathering key parameters from a list of parameter groups into some destination.
 */
package app.ui;

import java.util.List;

public interface ParamsCollector {
    void collect(List<? extends EventParam3> list);
}
