/*
 * Builds the node for one native annotation, given the manager that asked for it.
 */
package app.ui;

import com.bytedance.ies.effecteditor.swig.UIAnnotationBase;

public interface AnnotationFactory {
    AnnotationNode<?, ?> create(UIAnnotationBase base, AnnotationManager self);
}
