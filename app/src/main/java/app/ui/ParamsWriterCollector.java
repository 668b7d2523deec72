/*
 * Writes the key parameters of every group in a list into an EventParams7 writer as strings.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ParamsWriterCollector implements ParamsCollector {
    public final EventParams7 writer;

    public ParamsWriterCollector(EventParams7 logParamsWriter) {
        this.writer = logParamsWriter;
    }

    @Override
    public final void collect(List<? extends EventParam3> list) {
        EventParams7 logParamsWriter = this.writer;
        // The list must be an ArrayList because of this cast; String.valueOf turns a null value
        // into the text "null", so unlike HashMapParamsCollector nothing is skipped.
        Iterator it = ((ArrayList) list).iterator();
        while (it.hasNext()) {
            for (Map.Entry<String, Object> entry : ((EventParam3) it.next()).keyParams().entrySet()) {
                logParamsWriter.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
