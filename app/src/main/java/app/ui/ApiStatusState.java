/*
 * Mutable request state that ApiStatusReporter reads, reports and then resets.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class ApiStatusState {
    public long startTime;
    public final List<String> itemIds = new ArrayList<>();
    public String scene = "";
}
