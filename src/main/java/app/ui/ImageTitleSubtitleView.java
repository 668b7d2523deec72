/*
 * A FrameLayout that inflates a layout resource into itself and fills its image, title and
 * subtitle from the three resource ids passed to the constructor.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

public final class ImageTitleSubtitleView extends FrameLayout {
    public ImageTitleSubtitleView(Context context, int imageRes, int titleRes, int subtitleRes) {
        super(context, null, 0);
        // Inflation has to come first, since the three lookups below search the children it
        // attaches.
        inflate(context, R.layout.bq1, this);
        SeekImageView imageView = findViewById(R.id.j6v);
        TextView title = findViewById(R.id.j6z);
        TextView subtitle = findViewById(R.id.j6y);
        imageView.setImageDrawable(context.getDrawable(imageRes));
        title.setText(context.getText(titleRes));
        subtitle.setText(context.getText(subtitleRes));
    }
}
