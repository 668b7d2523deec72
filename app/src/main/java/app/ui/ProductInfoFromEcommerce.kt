/*
 * Serializable, mutable holder of nullable product list and scene strings.
 */
package app.ui

import java.io.Serializable

data class ProductInfoFromEcommerce(
  var productList: String? = null,
    var scene: String? = null
) : Serializable
