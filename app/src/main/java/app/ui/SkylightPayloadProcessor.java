/*
 * Two processing hooks that take a mark string: one maps a raw List to a List, the other maps one
 * ScatteredSkylightData result to another.
 */
package app.ui;

import java.util.List;

public interface SkylightPayloadProcessor {
    List processList(String mark, List list);

    ScatteredSkylightData processResult(ScatteredSkylightData data, String mark);
}
