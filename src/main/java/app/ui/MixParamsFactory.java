/*
 * Builds the common params for a material item. The prop-effect and inserted-report values come
 * from PreloadFilter, and the item's type, recommend flag and select method are copied over.
 */
package app.ui;

public final class MixParamsFactory {
    public static final MixEditingCommonParams createParams(MixEditingMaterialItem item) {
        return new MixEditingCommonParams(
            PreloadFilter.resolveIsPropEffect(item),
            PreloadFilter.resolveInsertedReport(item),
            item.type,
            item.fromRecommend,
            item.selectMethod,
            68 // flags (mask)
        );
    }
}
