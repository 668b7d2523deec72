/*
 * Builds the entries of a media switch bar from a product's media list. Each entry holds a kind (1
 * products, 2 video, 3 size), a label, a key and the index of the list item it points to. Both
 * methods first find the last type-1 item, which becomes the size entry when the view model
 * reports an outstanding size guide. The all-videos variant adds an entry for every video and uses
 * a different products label.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class PdpMediaEntryFactory {

    /**
     * Gives at most one video, one products and one size entry, in list order. Example: types [1,
     * 1, 2] with a size guide give products at 0, size at 1 and video at 2; without one, they give
     * products at 0 and video at 2.
     */
    public static final List<SwitchViewItem> createPdpMediaEntries(PdpViewModel vm, Context ctx, List<MediaItem> list) {
        ArrayList<SwitchViewItem> items = new java.util.ArrayList<>();
        // Index of the last item of type 1, or -1 when there is none
        int productSectionStart = -1;
        // Scans backwards. Once previous() returns the match, nextIndex() equals that match's
        // index.
        ListIterator<MediaItem> it = list.listIterator(list.size());
        while (it.hasPrevious()) {
            if (it.previous().type == 1) {
                productSectionStart = it.nextIndex();
                break;
            }
        }
        boolean hasSizeGuide = vm.hasOutstandingSizeGuide();
        String videoLabel = ctx.getString(R.string.mbc);
        String productLabel = ctx.getString(R.string.u_d);
        
        String priceLabel;
        ProductPackStruct productPack = vm.productPack;
        // The size guide's button text is used when it is non-empty. A null anywhere along the
        // chain, or empty text, falls back to a string resource.
        if (productPack != null && productPack.baseInfo != null && productPack.baseInfo.sizeGuide != null && productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText != null && StringParser.isNotEmpty(productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText)) {
            priceLabel = productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText;
        } else {
            priceLabel = ctx.getString(R.string.u_o);
        }

        int currentIndex = 0;
        boolean videoItemAdded = false;
        boolean productItemAdded = false;
        for (MediaItem item : list) {
            int index = currentIndex;
            currentIndex++;
            // Types other than 1 and 2 also reach the products branch.
            if (item.type == 2) {
                if (!videoItemAdded) {
                    items.add(new SwitchViewItem(2, videoLabel, "video", index));
                    videoItemAdded = true;
                }
            } else if (index == productSectionStart && hasSizeGuide) {
                items.add(new SwitchViewItem(3, priceLabel, "size", index));
            } else {
                if (!productItemAdded) {
                    items.add(new SwitchViewItem(1, productLabel, "products", index));
                    productItemAdded = true;
                }
            }
        }
        return items;
    }

    /**
     * Differs from createPdpMediaEntries only in giving every video its own entry. Example: types
     * [2, 1, 2] give video at 0, products at 1 and video at 2. With a size guide, index 1 becomes
     * the size entry and no products entry is produced.
     */
    public static final List<SwitchViewItem> createPdpMediaEntriesAllVideos(PdpViewModel vm, Context ctx, List<MediaItem> list) {
        ArrayList<SwitchViewItem> items = new java.util.ArrayList<>();
        // Index of the last item of type 1, or -1 when there is none
        int productSectionStart = -1;
        ListIterator<MediaItem> it = list.listIterator(list.size());
        while (it.hasPrevious()) {
            if (it.previous().type == 1) {
                productSectionStart = it.nextIndex();
                break;
            }
        }
        String videoLabel = ctx.getString(R.string.mbc);
        String productLabel = ctx.getString(R.string.u_n);

        String priceLabel;
        ProductPackStruct productPack = vm.productPack;
         if (productPack != null && productPack.baseInfo != null && productPack.baseInfo.sizeGuide != null && productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText != null && StringParser.isNotEmpty(productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText)) {
            priceLabel = productPack.baseInfo.sizeGuide.pdpSizeGuideButtonText;
        } else {
            priceLabel = ctx.getString(R.string.u_o);
        }

        int currentIndex = 0;
        boolean productItemAdded = false;
        for (MediaItem item : list) {
            int index = currentIndex;
            currentIndex++;
            if (item.type == 2) {
                items.add(new SwitchViewItem(2, videoLabel, "video", index));
            } else if (index == productSectionStart && vm.hasOutstandingSizeGuide()) {
                items.add(new SwitchViewItem(3, priceLabel, "size", index));
            } else {
                if (!productItemAdded) {
                    items.add(new SwitchViewItem(1, productLabel, "products", index));
                    productItemAdded = true;
                }
            }
        }
        return items;
    }
}
