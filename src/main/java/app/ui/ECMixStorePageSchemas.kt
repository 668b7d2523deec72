/*
 * Supplies the shop mix page component list and a header schema. getComponentDatas looks up the
 * "mix_new_store_schema_config" setting, passing the built-in components array as the default. The
 * init block runs once when the object is first used and takes the header schema from that lookup.
 * headerSchema is therefore fixed after initialization, while getComponentDatas re-reads the
 * setting on every call. components is declared before init, so it is already set when init calls
 * getComponentDatas.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.showcase.settings.ECMixStorePageSchemaComponentData

object ECMixStorePageSchemas {
    /**
     * Four built-in entries, one each for the HEADER, PRODUCT, HOME and REVIEW tab types. The
     * settings lookup receives them as its default, and getComponentDatas returns them when the
     * lookup gives null.
     */
    @JvmField
    val components: Array<ECMixStorePageSchemaComponentData> = arrayOf(
        ECMixStorePageSchemaComponentData("tiktok_ecommerce_shop_mix", "header", "aweme://roma_redirect/?spark_page=shop_mix_page", "lynx", "aweme://lynxview?url=https%3A%2F%2Fassets.example%2Fresource%2Fshop_mix%2Fpages%2Fheader-container%2Ftemplate.js", "header-container", StoreTabType.HEADER.value),
        ECMixStorePageSchemaComponentData("tiktok_ecommerce_shop_mix", "product", "aweme://roma_redirect/?spark_page=store_mix_page_product", "lynx", "aweme://lynxview?url=https%3A%2F%2Fassets.example%2Fresource%2Fshop_mix%2Fpages%2Fproduct-tab-container%2Ftemplate.js", "product-tab-container", StoreTabType.PRODUCT.value),
        ECMixStorePageSchemaComponentData("tiktok_ecommerce_shop_mix_home", "home", "aweme://roma_redirect/?spark_page=shop_mix_page_home", "lynx", "aweme://lynxview?url=https%3A%2F%2Fassets.example%2Fresource%2Fshop_mix_home%2Fpages%2Fhome-tab-container%2Ftemplate.js", "home-tab-container", StoreTabType.HOME.value),
        ECMixStorePageSchemaComponentData("tiktok_ecommerce_shop_mix_review", "review", "aweme://roma_redirect/?spark_page=shop_mix_page_review", "lynx", "aweme://lynxview?url=https%3A%2F%2Fassets.example%2Fresource%2Fshop_mix_review%2Fpages%2Freview-tab-container%2Ftemplate.js", "review-tab-container", StoreTabType.REVIEW.value),
    )

    @JvmField
    val headerSchema: String

    init {
        // Schema of the first "header" component from the settings, or the default page when it is absent or null.
        val datas = getComponentDatas()
        var str: String? = null
        val length = datas.size
        var i = 0
        while (i < length) {
            val data = datas[i]
            if (data.name == "header") {
                str = data.schema
                // Only the first entry named "header" counts, so any later duplicates are ignored.
                // A match whose schema is null still ends the scan.
                break
            }
            i += 1
        }
        headerSchema = str ?: "aweme://roma_redirect/?spark_page=shop_mix_page"
    }

    /**
     * The settings are looked up again on every call, so this can return a different array than
     * the one init used for headerSchema.
     */
    @JvmStatic
    fun getComponentDatas(): Array<ECMixStorePageSchemaComponentData> {
        val manager = SettingsManager.LIZLLL()
        val datas = manager.LJIIIIZZ(
            "mix_new_store_schema_config",
            Array<ECMixStorePageSchemaComponentData>::class.java,
            components,
        ) as Array<ECMixStorePageSchemaComponentData>?
        if (datas != null) {
            return datas
        }
        return components
    }
}
