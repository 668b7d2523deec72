/*
 * FrameLayout that shows chips in a RecyclerView laid out by a FlexboxLayoutManager, with one
 * ChipAdapter4 as its model. Each setter writes an adapter field. Where rows would look different,
 * it then asks for a rebind of every chip, because the adapter reads those fields only while
 * binding. The selection lives in the adapter and is cleared whenever the chip list is replaced.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.LinkedHashSet;

public final class FlexChipGroup extends FrameLayout {

    @NonNull
    public final ChipAdapter4 adapter;

    @NonNull
    public final RecyclerView recyclerView;

    public FlexChipGroup(@NonNull Context context,@Nullable  AttributeSet attrs) {
        super(context, attrs, 0);

        this.adapter = new ChipAdapter4(context);

        RecyclerView rv = new RecyclerView(context);

        FlexboxLayoutManager lm = new FlexboxLayoutManager(context);
        lm.LJJIFFI(0);
        lm.LJJII(1);
        lm.LJJIII(0);

        rv.setLayoutManager(lm);
        rv.setAdapter(this.adapter);
        // With a null animator, selection rebinds redraw in place with no change animation.
        rv.setItemAnimator(null);

        this.recyclerView = rv;

        // Width matches the parent and height wraps the content.
        this.addView(rv, new FrameLayout.LayoutParams(-1, -2));
    }

    @NonNull
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void setChips(@NonNull Iterable<? extends ChipContentB> chips) {
        ChipAdapter4 adapter2 = this.adapter;
        adapter2.getClass();

        // The selection is reset because old positions would point at different chips in the new
        // list.
        adapter2.chips = ListUtils17.toList(chips);
        adapter2.selected = new LinkedHashSet<>();
        adapter2.notifyDataSetChanged();
    }

    public final void setVariant(@NonNull TabVariant variant) {
        ChipAdapter4 adapter2 = this.adapter;
        adapter2.variant = variant;
        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public final void setWidthRule(@NonNull ChipContentStyle widthRule) {
        ChipAdapter4 adapter2 = this.adapter;
        adapter2.widthRule = widthRule;
        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public final void setSelectionStyle(@NonNull ChipSelectionStyleAlt selectionStyle) {
        ChipAdapter4 adapter2 = this.adapter;

        adapter2.selectionStyle = selectionStyle;

        // The tab style allows one selection, so extra positions are dropped through selectSingle,
        // which reports each dropped one as deselected. For example, three selected chips leave
        // one and produce two reports.
        if (selectionStyle instanceof TabSelectionStyle) {
            if (adapter2.selected.size() > 1) {
                adapter2.selectSingle(((Number) ListUtils17.first(adapter2.selected)).intValue());
            }
        }

        adapter2.notifyItemRangeChanged(0, adapter2.chips.size());
    }

    public final void setOnSelectedChangeListener(@Nullable OnChipSelectedListener2 onSelectedChangeListener) {
        this.adapter.selectListener = onSelectedChangeListener;
    }
    public final void setOnReselectedListener(@Nullable OnChipReselectedListener2 onReselectedListener) {
        ChipAdapter4 adapter2 = this.adapter;
        adapter2.getClass();
    }
    public final void setFont(int font) {
        // There is no rebind here, so the font reaches each row only when it is next bound.
        this.adapter.font = font;
    }
}
