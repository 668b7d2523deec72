/*
 * Abstract RecyclerView holder whose subclasses bind a PaymentResult2 item together with its
 * payload list. Also provides a static helper that paints a TextView's glyphs with a horizontal
 * two-colour linear gradient, replacing any shader already set on its paint.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.List;

public abstract class GradientTextViewHolder extends RecyclerView.ViewHolder {
    public abstract void bindItem(PaymentResult2 data, List<? extends Object> payloads);

    public GradientTextViewHolder(View itemView) {
        super(itemView);
    }

    public static final void applyGradient(TextView textView) {
        // Gradient width is estimated from the text size and character count.
        float textSize = textView.getPaint().getTextSize() * textView.getText().length();
        int parseColor = ColorProtector.parseColor("#F2EAFD");
        int parseColor2 = ColorProtector.parseColor("#D4FAFF");
        // With CLAMP, text drawn beyond the end x keeps the second colour instead of repeating the
        // gradient.
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, textSize, 0.0f, parseColor, parseColor2, tileMode);
        textView.getPaint().setShader(linearGradient);
        // Setting the shader does not trigger a redraw, so the view is invalidated to show the
        // gradient.
        textView.invalidate();
    }
}
