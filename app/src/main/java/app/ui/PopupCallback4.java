/*
 * Callback interface handing a SparkPopup to its single method.
 */
package app.ui;

import com.bytedance.hybrid.spark.page.SparkPopup;

public interface PopupCallback4 {

    void onPopup(SparkPopup sparkPopup);
}
