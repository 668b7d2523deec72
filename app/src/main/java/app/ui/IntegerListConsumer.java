/*
 * Declares a callback that receives a whole list of integers in one call.
 */
package app.ui;

import java.util.List;

public interface IntegerListConsumer {
        void accept(List<Integer> integers);
}
