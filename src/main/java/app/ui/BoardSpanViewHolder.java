/*
 * Sets up a list row holder: at construction it finds the row's child views once, wraps four of
 * them in a panel holder and keeps the action button for binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.boardsdisplay.intelligent.RichTextPreviewView;
import com.ss.android.ugc.tiktok.lite.R;

public final class BoardSpanViewHolder extends RecyclerView.ViewHolder {
    public final AiSummaryBoardViewHolder panel;
    public final TuxButton actionButton;

    public BoardSpanViewHolder(View view) {
        super(view);
        // The four views are passed by position: two RoundCornerView, then a FadeMaskImageView and
        // a RichTextPreviewView; a missing id gives null, and a view of a different type fails the
        // cast.
        this.panel = new AiSummaryBoardViewHolder(view,
                (RoundCornerView) view.findViewById(R.id.r0v),
                (RoundCornerView) view.findViewById(R.id.r28),
                (FadeMaskImageView) view.findViewById(R.id.tc3),
                (RichTextPreviewView) view.findViewById(R.id.r48));
        TuxButton button = (TuxButton) view.findViewById(R.id.use_button);
        // The listener is built around the same button it is attached to.
        button.setOnVariantChangedListener(new ButtonClickListener(button));
        this.actionButton = button;
    }
}
