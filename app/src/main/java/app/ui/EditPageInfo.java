/*
 * A read-only contract giving an edit page its title, description, hint, tags and maximum length.
 */
package app.ui;

import java.util.List;

public interface EditPageInfo {
    String getDescription();
    String getHint();
    List<String> getTags();
    int getMaxLength();
    String getTitle();
}
