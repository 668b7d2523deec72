/*
 * Tracked function that returns a sublist of its first argument, the whole list when the range
 * does not fit, and null when the first argument is not a list.
 */
package app.ui;

import java.util.List;

public final class ListSliceFunction extends AbstractTrackedFunction {
    // Arguments: the source list, a start index and an optional length.
    @Override
    public final Object handle(FunctionContext functionContext, List<? extends Object> list) {
        Object first = list != null ? ListUtils10.getOrNull(0, list) : null;
        if (!(first instanceof List)) {
            return null;
        }
        List source = (List) first;
        Integer start = NumberConverter.toInteger(ListUtils10.getOrNull(1, list));
        Integer length = NumberConverter.toInteger(ListUtils10.getOrNull(2, list));
        int intValue = length != null ? length.intValue() : source.size();
        // Slices only when start >= 0 and start + length - 1 < size. With size 5, start 1 and
        // length 3, it returns items 1 to 3; start 3 with length 3 returns the whole source.
        return start != null && start.intValue() + intValue + (-1) < source.size() && start.intValue() >= 0 ? source.subList(start.intValue(), start.intValue() + intValue) : source;
    }
}
