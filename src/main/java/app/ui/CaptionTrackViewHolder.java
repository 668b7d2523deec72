/*
 * Row holder for one caption track in CaptionListAdapter. It binds the caption text, edit field,
 * container, wave animation and icon, and sends edit touches, focus changes, icon clicks and text
 * edits back to the adapter. The constructor does not set editData, playing or selected; they hold
 * per-row state for the adapter.
 */
package app.ui;

import listeners.SwitchClickListener;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.creatoredit.CreatorCaptionEditData;
import com.ss.android.ugc.tiktok.lite.R;

public final class CaptionTrackViewHolder extends RecyclerView.ViewHolder {
    public final CaptionListAdapter adapter;
    public final ConstraintLayout container;
    public CreatorCaptionEditData editData;
    public final EditText editText;
    public final ImageView iconView;
    public boolean playing;
    public boolean selected;
    public final TuxTextView textView;
    public final AnimatedView waveAnimation;

    public CaptionTrackViewHolder(CaptionListAdapter captionListAdapter, View view) {
        super(view);
        this.adapter = captionListAdapter;
        this.textView = (TuxTextView) view.findViewById(R.id.p8p);
        this.editText = (EditText) view.findViewById(R.id.d1v);
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.d2r);
        this.container = constraintLayout;
        this.waveAnimation = (AnimatedView) view.findViewById(R.id.n7z);
        ImageView imageView = (ImageView) view.findViewById(R.id.d2n);
        this.iconView = imageView;
        this.editText.addTextChangedListener(new CaptionTextWatcher2(this, captionListAdapter, view));
        // The holder is marked non-recyclable, so RecyclerView does not reuse this row's views for
        // other positions while the flag is set; the text watcher added above stays tied to this
        // row.
        setIsRecyclable(false);
        this.waveAnimation.setAnimation("creation_audio_wave_anim_tux_lottie.json");
        this.waveAnimation.setRepeatCount(-1);
        EditText editText = this.editText;
        final CaptionListAdapter ownerAdapter = this.adapter;
        // Focusability comes from adapter.isSubtitleLocked() once, at construction; this
        // constructor does not read it again.
        editText.setFocusable(ownerAdapter.isSubtitleLocked());
        // Edit-field touches and icon clicks both use SwitchClickListener; the trailing 11 and 12
        // arguments tell them apart.
        ViewUtils5.setEditTouchListener(this.editText, new SwitchClickListener(this.adapter, this, 11));
        // The wave starts paused and, like the icon, hidden with View.GONE (8), so neither shows
        // until row state changes them.
        this.waveAnimation.pauseAnimation();
        ViewUtils5.setWaveVisibility(8, this.waveAnimation);
        ViewUtils5.setIconVisibility(8, this.iconView);
        this.editText.setOnFocusChangeListener(new FocusChangeListener11(ownerAdapter, this, 0));
        ViewUtils5.setIconClickListener(this.iconView, new SwitchClickListener(this.adapter, this, 12));
    }
}
