/*
 * Holds the views of one alt-text row: the thumbnail, the edit field and the counter message view,
 * each found by id in the inflated item view. The constructor rounds the thumbnail corners with a
 * 10dp radius, turns the counter on and installs a focus listener on the edit field. The text
 * watcher is built here but not registered; AltTextAdapter adds and removes it around setting the
 * text during binding.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.shortvideo.component.alttext.AltTextViewModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class AltTextViewHolder extends RecyclerView.ViewHolder {
    public final AltTextViewModel viewModel;
    public final Context context;
    public final SmartImageView imageView;
    public final SearchEditText editText;
    public final MessageView messageView;
    public final AltTextWatcher textWatcher;

    public AltTextViewHolder(final View view, final AltTextViewModel viewModel, final Context context) {
        super(view);
        this.viewModel = viewModel;
        this.context = context;
        this.imageView = (SmartImageView) view.findViewById(R.id.jyd);
        this.editText = (SearchEditText) view.findViewById(R.id.wwc);
        this.messageView = (MessageView) view.findViewById(R.id.i38);
        this.textWatcher = new AltTextWatcher(this, view);
        OutlineClipHelper.applyRoundedClip(this.imageView, DpConverter2.dpToPx(10), null, null, null, null);
        this.messageView.setHasCounter(true);
        this.editText.setOnFocusChangeListener(new FocusListener(this, 0));
    }
}
