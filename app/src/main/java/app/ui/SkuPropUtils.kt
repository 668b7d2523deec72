/*
 * Turns SKU selections into display text. joinSelectedPropValues matches each chosen id against
 * the sale prop at the same position and joins the matched value names through joinValues.
 * joinWithUnderscore builds an underscore-separated key.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp

object SkuPropUtils {

    const val ZERO = 0

    @JvmStatic
    fun joinSelectedPropValues(salePropList: List<SaleProp?>?, indexArray: Array<String>?): String {
        if (indexArray == null || salePropList == null) {
            return ""
        }

        val selectedValues: MutableList<String?> = ArrayList()
        for (i in indexArray.indices) {
            if (indexArray[i] == "") {
                continue
            }

            val saleProp = ListProtector.get(salePropList, i) as SaleProp
            val propValueList = saleProp.salePropValueList
            if (propValueList != null) {
                for (saleValue in propValueList) {
                    if (saleValue.propValueId.equals(indexArray[i], ignoreCase = false)) {
                        selectedValues.add(saleValue.propValue)
                    }
                }
            }
        }

        return selectedValues.joinValues()
    }

    @JvmStatic
    fun joinWithUnderscore(indexArray: Array<String>): String {
        // One empty entry makes a doubled separator that the replace collapses, so ["a","","b"]
        // becomes "a__b" and then "a_b".
        return indexArray.joinToString(separator = "_").replace("__", "_", ignoreCase = false)
    }

    @JvmStatic
    fun List<String?>.joinValues(): String {
        if (isEmpty()) {
            return ""
        }

        val result = StringBuilder()
        // Every element but the last gets a trailing ", ", so ["a","b","c"] gives "a, b, c" and a
        // single element comes back alone.
        for (i in ZERO until lastIndex) {
            result.append(ListProtector.get(this, i) as String?).append(", ")
        }
        return result.append(last()).toString()
    }
}
