/*
 * Dialog wrapper for a SparkThirdPopUp. A back press runs the base dialog handling first, then
 * calls the pop-up's FP with true.
 */
package app.ui;

import android.content.Context;

import com.bytedance.hybrid.spark.third.container.SparkThirdPopUp;

public final class PopUpDialog extends BaseDialog {
    public final SparkThirdPopUp popUp;

    public PopUpDialog(SparkThirdPopUp popUp, Context context) {
        super(context);
        this.popUp = popUp;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.popUp.FP(true);
    }
}
