/*
 * Supplies the list of integer push type ids that an implementation supports.
 */
package app.ui;

import java.util.List;

public interface PushTypeProvider {
    List<Integer> getSupportedTypes();
}
