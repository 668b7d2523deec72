/*
 * Template that renders a String from either positional list values or named map values.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public interface PromptTemplate {
    String renderWithList(List<? extends Object> list);

    String renderWithMap(Map<String, ? extends Object> map);
}
