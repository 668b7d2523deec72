/*
 * Supplies a list of templates on demand; AnoleUgenRegistry can hold one such factory.
 */
package app.ui;

import java.util.List;

public interface AnoleTemplateListFactory {
    List<AnoleTemplate> create();
}
