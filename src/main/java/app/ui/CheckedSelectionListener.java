/*
 * Makes a group of image check boxes behave as a single choice. When an item becomes checked and
 * belongs to a group, every other item in the group is unchecked. The group's onImageSelected
 * callback then receives the item's index and image. Unchecking an item does nothing.
 */
package app.ui;

import android.widget.CompoundButton;

import com.ss.android.ugc.aweme.text2image.api.ImageStruct;

import java.util.ArrayList;
import java.util.List;

public final class CheckedSelectionListener implements CompoundButton.OnCheckedChangeListener {
    public final ImageRenderItem item;

    public CheckedSelectionListener(ImageRenderItem imageRenderItem) {
        this.item = imageRenderItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ImageGroupHolder imageGroupHolder;
        if (isChecked && (imageGroupHolder = this.item.groupHolder) != null) {
            ImageRenderItem imageRenderItem = this.item;
            int selectedIndex = imageRenderItem.index;
            ImageStruct imageStruct = imageRenderItem.image;
            List<ImageRenderItem> items = imageGroupHolder.group.items;
            ArrayList<ImageRenderItem> others = new ArrayList<>();
            int index = 0;
            for (ImageRenderItem candidate : items) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionIndexes.throwIndexOverflow();
                    throw null;
                }
                // Items are matched by list position against the checked item's index, so that
                // index must equal the item's position; with three items and index 1, items 0 and
                // 2 are unchecked.
                if (index != selectedIndex) {
                    others.add(candidate);
                }
                index = nextIndex;
            }
            for (ImageRenderItem other : others) {
                other.setChecked(false);
            }
            imageGroupHolder.group.onImageSelected.invoke(Integer.valueOf(selectedIndex), imageStruct);
        }
    }
}
