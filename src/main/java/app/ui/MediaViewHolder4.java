/*
 * Grid cell holder whose public fields are filled in at bind time: the bound media and its cache
 * key; the image, frame, overlay and label views; a disposable; and the stored position that
 * MediaToggleClickListener passes on.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;

public final class MediaViewHolder4 extends RecyclerView.ViewHolder {
    public Disposable disposable;
    public TikTokMediaModel media;
    public String cacheKey;
    public SmartImageView image;
    public FrameLayout frame;
    public View overlay;
    public TextView label;
    public int position;
    public MediaViewHolder4(View view) { super(view); }
}
