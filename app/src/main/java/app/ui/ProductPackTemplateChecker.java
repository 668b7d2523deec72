/*
 * Returns true only when the pack's template is non-null and equals 1. For example, a template of
 * 1 gives true, while 2 or null give false; a null pack throws NullPointerException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;

// 判断商品包是否属于某个模板类型。
public final class ProductPackTemplateChecker {
    public static final boolean isTemplateOne(ProductPackStruct productPackStruct) {
        Integer num = productPackStruct.template;
        return num != null && num.intValue() == 1;
    }
}
