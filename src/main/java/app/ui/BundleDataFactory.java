/*
 * Builds the state a bundle card needs from server feed data. createBundleData either copies a
 * saved selection or, when there is none, derives a per-product state from each product's first
 * SKU, using getSkuPropValueIds and getSkuLabel for the SKU fields. The result combines the feed's
 * title, button text, promotion, prices and list with a selection state keyed by product id.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CommonFeedData;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedProduct;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Price;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuSaleProp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BundleDataFactory {
    /**
     * Maps each sale prop to its value id in list order, with a missing id written as "0", so the
     * array has one entry per prop; a null item or prop list gives null.
     */
    public static final String[] getSkuPropValueIds(SkuItem item) {
        List<SkuSaleProp> skuSalePropList;

        if (item != null) {
            skuSalePropList = item.skuSalePropList;

            if (skuSalePropList != null) {
                ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(skuSalePropList, 10));

                for (SkuSaleProp prop : skuSalePropList) {
                    String propValueId = prop.propValueId;
                    list.add(propValueId == null ? "0" : propValueId);
                }

                return (String[]) list.toArray(new String[0]);
            }
        }
        return null;
    }

    /**
     * Joins the non-null prop values with " · " and appends the minimum quantity, defaulting to 1:
     * values Red and XL with quantity 2 give "Red · XL · 2". If the join is empty, an empty string
     * is returned with no quantity.
     */
    public static final String getSkuLabel(SkuItem item, Integer minQuantity) {
        List<SkuSaleProp> skuSalePropList;
        String str;

        if (item != null) {
            skuSalePropList = item.skuSalePropList;

            if (skuSalePropList != null) {
                ArrayList list = new ArrayList();

                for (SkuSaleProp prop : skuSalePropList) {
                    String propValue = prop.propValue;
                    if (propValue != null) {
                        list.add(propValue);
                    }
                }

                str = ListUtils10.joinToString(list, " · ", null, null, null, 62);
                // Keeps str non-null for the emptiness check below.
                if (str == null) {
                    str = "";
                }
            } else {
                str = "";
            }
        } else {
            str = "";
        }

        return StringUtils3.isNotEmpty(str)
                ? StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(str).append(" · ").append(minQuantity != null ? minQuantity.intValue() : 1))
                : str;
    }

    // Reuses the given selection states, or builds them from each feed's first SKU.
    public static final BundleData createBundleData(CommonFeedData data, String librarySpecs, BundleSelectionState selection) {
        // The LinkedHashMap keeps states in feed order by product id; a repeated id keeps its
        // first position but holds the later state.
        HashMap hashMap = new LinkedHashMap();
        List<Feed> feedList;
        boolean isAllSelected;

        if (data != null) {
            feedList = data.feedList;

            if (feedList != null) {
                // With no saved selection, states are built fresh; feeds without a product or a
                // product id are skipped.
                if (selection == null) {
                    Iterator iterator = feedList.iterator();

                    while (iterator.hasNext()) {
                        Feed feed = (Feed) iterator.next();
                        FeedProduct product = feed.product;

                        if (product != null) {
                            String id = product.id;

                            if (id != null) {
                                SkuItem item;
                                List<SkuItem> skus = product.skus;

                                if (skus != null) {
                                    item = ListUtils10.firstOrNull(skus);
                                } else {
                                    item = null;
                                }

                                // The selected flag comes from the product, not from the chosen
                                // SKU.
                                boolean isSelected = feed.product.isSelected;
                                String[] skuPropValueIds = getSkuPropValueIds(item);
                                String label = getSkuLabel(item, item != null ? item.minBuyQuantity : null);
                                Integer minBuyQuantity;
                                Integer obj;

                                // Quantity defaults to 1 when there is no SKU or no minimum,
                                // matching the default in the label.
                                if (item != null && (minBuyQuantity = item.minBuyQuantity) != null) {
                                    obj = minBuyQuantity;
                                } else {
                                    obj = 1;
                                }

                                Integer quantity = obj;
                                String skuId;

                                if (item != null) {
                                    skuId = item.skuId;
                                } else {
                                    skuId = null;
                                }

                                Price price = feed.product.price;
                                hashMap.put(id, new BuyTogetherFeedState(skuPropValueIds, label, quantity, skuId, price, isSelected));
                            }
                        }
                    }

                    // A freshly built selection always starts with isAllSelected false, whatever
                    // the per-product flags are.
                    isAllSelected = false;
                } else {
                    // Saved entries are copied into the new map rather than reusing the saved map,
                    // though the state objects themselves are shared.
                    Map<String, BuyTogetherFeedState> savedStates = selection.feedStates;
                    if (savedStates != null) {
                        hashMap.putAll(savedStates);
                    }

                    isAllSelected = selection.isAllSelected;
                }

                String title = data.title;
                String addToCartButtonText = data.addToCartButtonText;
                LinkRichText promotion = data.promotion;
                LinkRichText bundlePrice = data.bundlePrice;
                feedList = data.feedList;
                BundleSelectionState state = new BundleSelectionState(hashMap, isAllSelected);

                BundleData bundleData = new BundleData(title, addToCartButtonText, promotion, bundlePrice, feedList, state);
                // librarySpecs comes from the caller; the other extra fields come from the feed
                // data.
                bundleData.librarySpecs = librarySpecs;
                bundleData.requestId = data.requestId;
                bundleData.minBundlePrice = data.minBundlePrice;
                bundleData.maxBundlePrice = data.maxBundlePrice;

                return bundleData;
            }
        }
        // A null data or feed list yields a BundleData with every constructor field null.
        return new BundleData(null, null, null, null, null, null);
    }
}
