package app.ui;

import java.util.List;

/**
 * Exposes {@code List<String>}.
 */
public interface StringList extends List<String> {
}
