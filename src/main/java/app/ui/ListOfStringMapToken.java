/*
 * Subclass of GenericTypeToken whose type argument records a List of String-to-String maps.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ListOfStringMapToken extends GenericTypeToken<List<? extends Map<String, String>>> {
}
