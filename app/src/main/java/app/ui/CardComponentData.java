/*
 * An empty final subtype of the library's BaseComponentData that adds no fields or methods.
 */
package app.ui;

import com.bytedance.hybrid.spark.raven.component.BaseComponentData;

public final class CardComponentData extends BaseComponentData {
}
