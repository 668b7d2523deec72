/*
 * A click listener that shows a toast with the model's message resource, using the captured
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

public final class ItemClickListener5 implements View.OnClickListener {
    public final GestureInterceptLinearLayout $model;
    public final Context receiver$0;

    public ItemClickListener5(GestureInterceptLinearLayout gestureInterceptLinearLayout, Context context) {
        this.$model = gestureInterceptLinearLayout;
        this.receiver$0 = context;
    }

    @Override
    public final void onClick(View view) {
        // -1 means no message; any other value, including 0, is handed to ToastBuilder.
        if (this.$model.messageRes != -1) {
            ToastBuilder toastBuilder = new ToastBuilder(this.receiver$0);
            toastBuilder.setMessageRes(this.$model.messageRes);
            toastBuilder.show();
        }
    }
}
