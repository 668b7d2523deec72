/*
 * A contract for a component handler with setup and service hooks and a factory getter;
 * Filter2.dispatch returns the boolean from handle as its routing result.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;

public interface ComponentHandler {
    void prepare();

    ComponentFactory10<?> getFactory();

    void service();

    boolean handle(BaseComponentData dataModel);
}
