/*
 * Observes a Boolean value and dims an image and a label together: each change passes 1.0 to
 * ViewUtils5 when neither the fixed disabled flag nor the observed value is true, otherwise 0.3.
 */
package app.ui;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bytedance.lighten.loader.SmartImageView;

public final class AlphaObserver<T> implements Observer {
    public final boolean disabledFlag;
    public final SmartImageView image;
    public final TextView label;

    public AlphaObserver(SmartImageView image, TextView label, boolean disabled) {
        this.image = image;
        this.label = label;
        this.disabledFlag = disabled;
    }

    @Override
    public final void onChanged(Object value) {
        boolean flag = (Boolean) value;

        ViewUtils5.setAlpha(image, !disabledFlag && !flag ? 1.0f : 0.3f);
        ViewUtils5.setTextAlpha(!disabledFlag && !flag ? 1.0f : 0.3f, label);
    }
}
