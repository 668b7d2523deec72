/*
 * Row holder that rebuilds a flow of chip TextViews from a tag container item on every bind. The
 * container's first-level tag goes before its other tags. Each chip's selected flag picks the tint
 * of its trailing icon, its background and its text color. A click on a chip goes to a
 * TagItemClickListener that holds the chip, this holder and the container item.
 */
package app.ui;

import app.listener.TagItemClickListener;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlaybookChipViewHolder extends EoyBaseViewHolder<PlaybookEditorTagContainerItem> {
    public final PlaybookChipListener listener;

    public PlaybookChipViewHolder(DividerFlowLayout private_item_layout, PlaybookChipListener listener) {
        super(private_item_layout);
        this.listener = listener;
    }

    @Override
    public final void bind(int pos, Object item) {
        bindChips((PlaybookEditorTagContainerItem) item);
    }

    public final void bindChips(PlaybookEditorTagContainerItem data) {
        ViewGroup viewGroup = (ViewGroup) this.itemView;
        viewGroup.setPadding(
                (int) DisplayUtils3.dpToPx(16.0f),
                0,
                (int) DisplayUtils3.dpToPx(16.0f),
                (int) DisplayUtils3.dpToPx(4.0f)
        );
        // Old chips are removed first, so binding a recycled row again does not stack chips on top
        // of earlier ones.
        ViewUtils5.clearViews(viewGroup);
        List values = data.tags;
        // The tags are copied so that inserting the first-level tag does not change data.tags
        // itself.
        ArrayList listWithFirst = new ArrayList(values);
        // Index 0 puts the first-level tag first: with tags A and B, the row shows first-level, A,
        // B.
        ListProtector.add(listWithFirst, 0, data.firstLevelTag);
        Iterator iterator = listWithFirst.iterator();
        while (iterator.hasNext()) {
            PlaybookEditorTagItem chip = (PlaybookEditorTagItem) iterator.next();
            TextView textView = new TextView(viewGroup.getContext());
            ViewGroup.MarginLayoutParams params = new DividerFlowLayout.LayoutParams(-2, -2);
            params.rightMargin = (int) DisplayUtils3.dpToPx(8);
            params.bottomMargin = (int) DisplayUtils3.dpToPx(8);
            ViewUtils5.applyLayoutParams(textView, params);
            textView.setGravity(17);
            textView.setPadding((int) DisplayUtils3.dpToPx(4),
                    (int) DisplayUtils3.dpToPx(2),
                    (int) DisplayUtils3.dpToPx(4),
                    (int) DisplayUtils3.dpToPx(2));
            // The icon attribute may fail to resolve. A null drawable skips the bounds and the
            // tint, and the chip then has no trailing icon.
            StatefulShapeDrawable drawable = ThemeAttributeResolver.resolveDrawable(R.attr.eh3, textView.getContext());
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so they must be set
                // here, to a 12dp square.
                int size = (int) DisplayUtils3.dpToPx(12);
                drawable.setBounds(0, 0, size, size);
            }
            if (drawable != null) {
                drawable.setTint(DisplayUtils3.getThemedColor(chip.selected ? R.attr.c77 : R.attr.c6s, textView.getContext()));
            }
            // The drawable goes in the right-hand slot only, so the icon follows the label.
            textView.setCompoundDrawables(null, null, drawable, null);
            textView.setCompoundDrawablePadding((int) DisplayUtils3.dpToPx(2));
            ViewUtils5.bindClickAt(textView, new TagItemClickListener(chip, this, data, 13));
            textView.setText(chip.label);
            // The colors are picked again from selected for each chip, so the look always matches
            // the current state.
            textView.setBackgroundColor(DisplayUtils3.getThemedColor(chip.selected ? R.attr.c6s : R.attr.c3z, viewGroup.getContext()));
            ViewHider.setBackgroundRes(chip.selected ? R.drawable.f7p : R.drawable.f7q, textView);
            textView.setTextColor(DisplayUtils3.getThemedColor(chip.selected ? R.attr.c77 : R.attr.epn, viewGroup.getContext()));
            viewGroup.addView(textView);
        }
    }
}
