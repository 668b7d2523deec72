/*
 * Resolves the "product_detail" template for the biz type id derived from num, passing the
 * callback, and wraps the result with that page name and the biz type name.
 */
package app.ui;

public final class ProductDetailEntryBuilder {
    public static final PdpTemplateKey buildProductDetailEntry(Integer num, StringCallback callback) {
        String bizTypeName = BizTypeMapper.getBizTypeName(num);
        int bizTypeId = BizTypeMapper.getBizTypeId(num);
        return PdpMarketHelper.createEntry(PageTemplateResolver.resolveTemplate$default(PageTemplateResolver.INSTANCE, bizTypeId, "product_detail", null, callback, 4), "product_detail", bizTypeName);
    }
}
