/*
 * Builds the body of the collaborative-collection guide sheet. The constructor inflates a layout
 * into this FrameLayout, sets an icon built by DrawableBuilder, may swap one text string based on
 * a remote config, wires three clickable views to MergedClickListener instances, and applies a
 * custom typeface to one text view. All the work happens in the constructor, so the view is fully
 * set up as soon as it is created and needs no further calls.
 */
package app.ui;

import listeners.MergedClickListener;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.favorites.experiment.CollaborativeCollectionConfig;
import com.ss.android.ugc.tiktok.lite.R;

public final class CollaborativeGuideView extends FrameLayout {
    public CollaborativeGuideView(HostActivity activity) {
        super(activity, null, 0);
        FrameLayout.inflate(activity, R.layout.c86, this);
        ImageView imageView = (ImageView) this.findViewById(R.id.kij);
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.iconRes = R.drawable.r7;
        imageView.setImageDrawable(drawableBuilder.build(this.getContext()));
        CollaborativeCollectionConfig config = CollaborativeCollectionFlags.getConfig();
        // The alternate string is used only when a config exists and its writingType is 1; a null
        // config or any other value keeps the text from the layout.
        if (config != null && config.writingType == 1) {
            TextView view = (TextView) this.findViewById(R.id.sh7);
            view.setText(this.getContext().getString(R.string.sbq));
        }
        // Each listener wraps this view with its own integer code, so the three views share one
        // listener class while still being told apart.
        ViewUtils5.setIconClickListener((TuxIconView) this.findViewById(R.id.ki7),
                new MergedClickListener((Object) this, 55));
        ViewUtils5.setButtonClickListener((ActionButton) this.findViewById(R.id.os2),
                new MergedClickListener((Object) this, 56));
        ViewUtils5.setButtonClickListener((ActionButton) this.findViewById(R.id.xvz),
                new MergedClickListener((Object) this, 57));
        TuxTextView tuxTextView = (TuxTextView) this.findViewById(R.id.kj0);
        tuxTextView.setTypeface(TypefaceFactory2.createTypeface(0.0f, 700, 28.0f, 0.0f, Float.valueOf(28.0f), 0.0f, 0, null, 224));
    }
}
