/*
 * Source that returns all of its strings as a single list.
 */
package app.ui;

import java.util.List;

public interface StringSource {
    List<String> getAll();
}
