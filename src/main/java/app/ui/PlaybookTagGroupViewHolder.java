/*
 * Row holder that rebuilds one TextView per selectable tag in a flow layout on every bind. Each
 * tag's selected and enable flags drive the view's selected and enabled state. A selected tag gets
 * a tinted leading icon, and the selected-and-highlighted pair picks the background and the text
 * color. A click goes to a TagClickListener that holds the tag and this holder.
 */
package app.ui;

import app.listener.TagClickListener;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;

public final class PlaybookTagGroupViewHolder extends EoyBaseViewHolder<TagGroupItem> {
    public final PlaybookItemListener listener;

    public PlaybookTagGroupViewHolder(DividerFlowLayout private_item_layout, PlaybookItemListener listener) {
        super(private_item_layout);
        this.listener = listener;
    }

    @Override
    public final void bind(int pos, Object item) {
        bindTags((TagGroupItem) item);
    }

    public final void bindTags(TagGroupItem data) {
        ViewGroup viewGroup = (ViewGroup) this.itemView;
        viewGroup.setPadding((int) DisplayUtils3.dpToPx(16.0f), 0, 0, (int) DisplayUtils3.dpToPx(4.0f));
        // Clearing first stops a recycled row from keeping the tags of the item it showed before.
        ViewUtils5.clearViews(viewGroup);
        Iterator iterator = data.items.iterator();
        while (iterator.hasNext()) {
            PlaybookEditorSelectableTagItem tagData = (PlaybookEditorSelectableTagItem) iterator.next();
            TextView textView = new TextView(viewGroup.getContext());
            ViewGroup.MarginLayoutParams params = new DividerFlowLayout.LayoutParams(-2, -2);
            params.rightMargin = (int) DisplayUtils3.dpToPx(12);
            params.bottomMargin = (int) DisplayUtils3.dpToPx(12);
            ViewUtils5.applyLayoutParams(textView, params);
            textView.setGravity(17);
            textView.setPadding((int) DisplayUtils3.dpToPx(20),
                    (int) DisplayUtils3.dpToPx(10),
                    (int) DisplayUtils3.dpToPx(20),
                    (int) DisplayUtils3.dpToPx(10));
            ViewUtils5.bindClickAt(textView, new TagClickListener(tagData, this, 23));
            textView.setText(tagData.label);
            textView.setSelected(tagData.selected);
            textView.setEnabled(tagData.enable);
            // Only selected tags get a compound drawable; because every TextView here is new, an
            // unselected tag never carries an old icon.
            if (tagData.selected) {
                StatefulShapeDrawable drawable = ThemeAttributeResolver.resolveDrawable(R.attr.ed2, viewGroup.getContext());
                if (drawable != null) {
                    int leftDpPx = (int) DisplayUtils3.dpToPx(16);
                    // setCompoundDrawables draws with the drawable's own bounds, so they are set
                    // here to a 16dp square.
                    drawable.setBounds(0, 0, leftDpPx, leftDpPx);
                    Context context = viewGroup.getContext();
                    int themeAttr = tagData.highlighted ? R.attr.c77 : R.attr.c6s;
                    int themedColor = DisplayUtils3.getThemedColor(themeAttr, context);
                    drawable.setTint(themedColor);
                }
                // The left slot puts the icon before the label, with 8dp between them.
                textView.setCompoundDrawables(drawable, null, null, null);
                textView.setCompoundDrawablePadding((int) DisplayUtils3.dpToPx(8));
            }
            // Highlighted counts only when the tag is also selected, so a highlighted tag that is
            // not selected gets the plain background.
            ViewHider.setBackgroundRes(tagData.selected && tagData.highlighted ? R.drawable.f7d : R.drawable.f7e, textView);
            // The text color is chosen in order: selected and highlighted first, then disabled,
            // then normal. For example, a selected, highlighted and disabled tag still uses c77.
            textView.setTextColor(DisplayUtils3.getThemedColor(tagData.selected && tagData.highlighted ? R.attr.c77 : (!tagData.enable ? R.attr.epo : R.attr.epn), viewGroup.getContext()));
            viewGroup.addView(textView);
        }
    }
}
