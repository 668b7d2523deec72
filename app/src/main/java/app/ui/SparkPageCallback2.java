/*
 * Callback for a hybrid page, with one hook for completion and one for string events tied to their
 * SparkActivity.
 */
package app.ui;

import com.bytedance.hybrid.spark.page.SparkActivity;

public interface SparkPageCallback2 {
    void onPageDone();

    void onPageEvent(SparkActivity activity, String str);
}
