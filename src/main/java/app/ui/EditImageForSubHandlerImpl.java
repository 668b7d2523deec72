/*
 * Same behavior as EditImageForSubHandler: each call builds a new EditImageForSubMethod for the
 * stored context. The editImageForSub provider class returns this holder type.
 */
package app.ui;

import com.bytedance.android.livesdk.browser.jsbridge.newmethods.EditImageForSubMethod;
import com.bytedance.hybrid.spark.SparkContext;

public final class EditImageForSubHandlerImpl implements JsbMethodHolder {
    public final SparkContext context;

    public EditImageForSubHandlerImpl(SparkContext sparkContext) {
        context = sparkContext;
    }

    @Override
    public final JsbAsyncMethod createMethod() {
        EditImageForSubMethod editImageForSubMethod = new EditImageForSubMethod(context);
        return editImageForSubMethod;
    }
}
