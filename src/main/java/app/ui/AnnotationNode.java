/*
 * Base class for Java nodes that each wrap one native annotation, a typed holder of its extra UI
 * data, and its category label. The constructor resolves the label from the manager's
 * categoryTable, so it must run after that table is built.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;
import com.bytedance.ies.effecteditor.swig.UIAnnotationCategory;
import com.bytedance.ies.effecteditor.swig.UIAnnotationErrorCode;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class AnnotationNode<T extends UIAnnotationMoreHolder<?>, U extends UIAnnotationBase> {

    /**
     * Returns an empty string, not null, when there is no native data.
     */
    public final String getName() {
        return base != null ? base.getName() : "";
    }

    public final U base;

    /**
     * The label stays null when the data, its category, the table or a matching name is missing.
     * The manager is read only when both the data and its category are present.
     */
    public AnnotationNode(U data, AnnotationManager pool) {
        base = data;
        // the weak reference is created but not kept
        new WeakReference<AnnotationManager>(pool);
        holder = null;
        label = null;
        if (base == null) {
            return;
        }
        UIAnnotationCategory category = base.getCategory();
        if (category == null) {
            return;
        }
        Map<String, CategoryLabel> table = pool.categoryTable;
        if (table == null) {
            return;
        }
        label = table.get(category.getName());
    }

    public abstract UIAnnotationErrorCode refreshPreview();

    /**
     * Left null here; subclass constructors assign their own holder after super returns.
     */
    public T holder = null;

    public CategoryLabel label = null;
}
