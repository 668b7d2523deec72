/*
 * Holds one storage-schema model built from null and false, also exposed through a lazy property.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcOrderPayStorageSchemaModel

object PayStorageSchema {
    val payStorageModel = EcOrderPayStorageSchemaModel(null, false)
    val payStorageSchema by lazy {
        payStorageModel
    }
}
