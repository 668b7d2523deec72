/*
 * Queries the template list of a NimbleJson: one method gathers the types of every template, the
 * other finds the first template listing a given type. A null input or a null template list counts
 * as no templates.
 */
package app.ui;

import com.ss.android.ugc.aweme.nimblecard.model.NimbleJson;
import com.ss.android.ugc.aweme.nimblecard.model.Template;

import java.util.ArrayList;
import java.util.List;

public final class NimbleTemplates {

    public static final List<Integer> collectTemplateTypes(NimbleJson nimbleJson) {
        List result;
        if (nimbleJson != null) {
            List<Template> list = nimbleJson.templates;
            if (list != null) {
                result = new ArrayList();
                for (Template template : list) {
                    List types = template.types;
                    // A template with no type list is given the shared EmptyListHolder in place of
                    // null.
                    if (types == null) {
                        types = EmptyListHolder.INSTANCE;
                    }
                    // Each template's types are passed together with the single result list, in
                    // template order.
                    ListUtils14.addAll(types, result);
                }
                return result;
            }
        }
        // Returns the shared EmptyListHolder.INSTANCE rather than a fresh list.
        result = EmptyListHolder.INSTANCE;
        return result;
    }

    public static final Template findTemplateByType(NimbleJson nimbleJson, int type) {
        List<Template> list;
        if (nimbleJson != null && (list = nimbleJson.templates) != null) {
            for (Template template : list) {
                List<Integer> types = template.types;
                // Templates without types are skipped; with types [1, 2] and [2, 3], type 2
                // returns the first template.
                if (types != null && types.contains(type)) {
                    return template;
                }
            }
        }
        return null;
    }
}
