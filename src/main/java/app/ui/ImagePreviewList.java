/*
 * A horizontal strip showing up to five square image previews built from a list of UrlModel.
 * bindImages turns the list into DiffItem entries, with any count beyond five attached to the
 * fifth item, and submits them to the list state; an empty list hides the strip. ImageCell binds
 * each entry: it sizes the item as a square, loads the image, and shows a "+N" overlay. The square
 * side, imageSize, is computed once per class from the screen width, and onMeasure pins the
 * strip's height to it after any instance has measured a positive width.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class ImagePreviewList extends CellListView implements ImageListAware {
    /**
     * Shared by every instance: the last positive width any ImagePreviewList measured. It is 0
     * until the first measure.
     */
    public static int lastMeasuredWidth;
    /**
     * Side length in pixels of each square cell, fixed when the class is initialised.
     */
    public static final int imageSize;
    /**
     * Holds the most recent list given to bindImages, including an empty one.
     */
    public List<? extends UrlModel> imageUrls;

    /**
     * Binds one DiffItem: it makes the item view an imageSize square, loads the item's model into
     * the image view, shows the "+N" overlay only for a positive extraCount, and attaches the
     * item's click listener when there is one.
     */
    public static final class ImageCell extends PowerCell<DiffItem> {

        @Override
        public final void onBindItemView(DiffItem diffItem) {
            DiffItem diffItem2 = diffItem;
            super.onBindItemView(diffItem2);
            // Layout params are changed only when the width differs, which avoids a new layout
            // pass each time a recycled view is bound again.
            if (this.itemView.getWidth() != ImagePreviewList.imageSize) {
                View itemView = this.itemView;
                ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                layoutParams.width = ImagePreviewList.imageSize;
                layoutParams.height = ImagePreviewList.imageSize;
                ViewUtils5.setLayoutParams(itemView, layoutParams);
            }
            ImageLoader10.bindImage((RemoteImageView) this.itemView.findViewById(R.id.jxy), diffItem2.model);
            // 0 and 8 are View.VISIBLE and View.GONE, so the overlay and its text appear only on
            // the item that carries the overflow count.
            if (diffItem2.extraCount > 0) {
                ViewUtils5.applyVisibility(0, this.itemView.findViewById(R.id.fi0));
                ViewUtils5.setTextVisibility((TuxTextView) this.itemView.findViewById(R.id.o0g), 0);
                ((TextView) this.itemView.findViewById(R.id.o0g)).setText(StringBuilderUtils.release(StringBuilderUtils.obtain().append('+').append(diffItem2.extraCount)));
            } else {
                ViewUtils5.applyVisibility(8, this.itemView.findViewById(R.id.fi0));
                ViewUtils5.setTextVisibility((TuxTextView) this.itemView.findViewById(R.id.o0g), 8);
            }
            // A null listener leaves any listener from an earlier binding of this recycled view in
            // place.
            View.OnClickListener onClickListener = diffItem2.listener;
            if (onClickListener != null) {
                ViewUtils5.setClickListener(onClickListener, this.itemView);
            }
        }

        @Override
        public final View onCreateItemView(ViewGroup viewGroup) {
            // The view is inflated with attachToRoot false because the RecyclerView adds item
            // views itself.
            return ViewUtils5.inflate(ViewUtils5.getInflater(viewGroup.getContext()), R.layout.a8n, viewGroup, false);
        }
    }

    static {
        int leftInset = DimensionUtils2.roundToInt(DpConverter2.dpToPx(76));
        int rightInset = DimensionUtils2.roundToInt(DpConverter2.dpToPx(28));
        AppContextHolder20.Companion.getClass();
        // Available width is the screen width minus a 76dp left inset and a 28dp right inset.
        int availableWidth = (ViewVisibility4.getScreenWidth(AppContextHolder20.getAppContext()) - leftInset) - rightInset;
        int measuredWidth = lastMeasuredWidth;
        // five images with four 8dp gaps between them
        imageSize = ((measuredWidth > 0 ? measuredWidth : availableWidth) - DimensionUtils2.roundToInt(DpConverter2.dpToPx(8.0f)) * 4) / 5;
    }

    public final void bindImages(List<? extends UrlModel> list, View.OnClickListener onClickListener) {
        this.imageUrls = list;
        if (!list.isEmpty()) {
            // 0 is View.VISIBLE; a strip hidden by an earlier empty bind is shown again.
            ViewUtils5.setVisibility(this, 0);
            ListState11 state = getState();
            ArrayList arrayList = new ArrayList();
            // For 8 images, items 0 to 4 are built, and item 4 gets extraCount 8 - 5 = 3, shown as
            // "+3". With exactly 5 images, item 4 gets 0 and no overlay appears.
            int min = Math.min(list.size(), 5);
            for (int i = 0; i < min; i++) {
                UrlModel urlModel = ListProtector.get(list, i);
                arrayList.add(new DiffItem(urlModel, i == 4 ? list.size() - 5 : 0, onClickListener));
            }
            // The new list replaces the old one as a whole, with no commit callback.
            state.submitList(arrayList, null);
            return;
        }
        // 8 is View.GONE, so an empty list takes up no space.
        ViewUtils5.setVisibility(this, 8);
    }

    public ImagePreviewList(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ImagePreviewList(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        registerCellTypes(ImageCell.class);
        addItemDecoration(new HalfEdgeSpacingDecoration());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
        setLayoutManager(new LinearLayoutManager(context, 0, false));
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final void onMeasure(int i, int i2) {
        if (lastMeasuredWidth > 0) {
            // 1073741824 is MeasureSpec.EXACTLY, so once any instance has measured a positive
            // width, the strip's height becomes exactly one image side, whatever the parent asked
            // for.
            i2 = View.MeasureSpec.makeMeasureSpec(imageSize, 1073741824);
        }
        super.onMeasure(i, i2);
        // A zero width is not stored, so a collapsed measure cannot reset the shared value.
        if (getMeasuredWidth() > 0) {
            lastMeasuredWidth = getMeasuredWidth();
        }
    }
}
