/*
 * View holder for the font panel's apply-to-all row. It binds the row layout, its title text and
 * its checkbox to ClickActionListener instances that share this holder but carry different codes.
 * The checkbox starts from the persisted apply-to-all choice, and the row is shown only while the
 * current text sticker model has stickers.
 */
package app.ui;

import Y.ClickActionListener;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class FontPanelViewHolder extends BaseTextHandler {
    public final LinearLayout layout;
    public final TuxCheckBox switchView;
    /**
     * Starts as the persisted choice, which is true when nothing has been stored yet.
     */
    public boolean applyToAll;
    public final LifecycleOwner lifecycleOwner;
    public final ObservableState<TextStickerModel> stickerState;
    public final ViewGroup container;
    public final TextStickerView stickerView;

    public FontPanelViewHolder(ViewGroup container, TextStickerEditPresenter presenter) {
        super(presenter);
        this.container = container;
        // State, lifecycle owner and sticker view are taken from the presenter once, so later
        // replacements on the presenter are not seen here.
        this.stickerState = presenter.stickerState;
        this.lifecycleOwner = presenter.lifecycleOwner;
        this.stickerView = presenter.stickerView;
        this.layout = (LinearLayout) container.findViewById(R.id.mr1);
        this.switchView = (TuxCheckBox) container.findViewById(R.id.de4);
        TuxTextView applyAllTitle = (TuxTextView) container.findViewById(R.id.yhi);

        applyToAll = new LastSelectedApplyToAllStore().isApplyToAll();
        switchView.setChecked(applyToAll);

        // The row, the title and the checkbox each get their own listener, so a tap on either text
        // area or a change of the checkbox is handled.
        ViewUtils.bindClick(layout, new ClickActionListener(this, 120));
        ViewUtils.bindTextClick(applyAllTitle, new ClickActionListener(this, 121));
        ViewUtils.bindCheckChange(switchView, new ClickActionListener(this, 122));
    }

    @Override
    public final void updateVisibility() {
        TextStickerModel model = stickerState.value;
        boolean isStickerModel = StickerUtils.hasStickers(model);
        // Uses View.VISIBLE (0) when the model has stickers and View.GONE (8) otherwise.
        ViewUtils.setViewVisibility(isStickerModel ? 0 : 8, layout);
    }
}
