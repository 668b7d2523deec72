/*
 * Holds one EcProductAddApi, created on first access and reused afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.api.EcProductAddApi

public object EcProductAddApiProvider {
    public val api: EcProductAddApi by lazy { EcProductAddApi::class.java.create() }
}
