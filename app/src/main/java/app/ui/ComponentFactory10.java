/*
 * A generic contract for an object that can be initialized and that reports the component data
 * class it works with.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;

public interface ComponentFactory10<T extends BaseComponentData> {
    public void initialize();

    public Class<T> getComponentClass();
}
