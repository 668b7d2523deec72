/*
 * Immutable pair of lists, product detail DTOs and product items, stored as the references given.
 */
package app.ui;

import java.util.List;

public final class ProductLists {
    public final List<ProductDetailsDto> skus;
    public final List<ProductItem> productItems;

    public ProductLists(List<ProductDetailsDto> skus, List<ProductItem> productItems) {
        this.skus = skus;
        this.productItems = productItems;
    }
}
