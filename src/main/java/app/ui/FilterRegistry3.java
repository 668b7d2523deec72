/*
 * Mutable filter list for HandlerChain2, seeded with a single InstanceFilter.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class FilterRegistry3 {
    public final List<HandlerFilter> filters = new ArrayList<>();

    public FilterRegistry3() {
        this.filters.add(new InstanceFilter());
    }
}
