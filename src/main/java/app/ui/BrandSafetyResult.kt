/*
 * Pairs a BrandSafetyResultCode with a nullable awemeId as one value.
 */
package app.ui

data class BrandSafetyResult(
    val resultCode: BrandSafetyResultCode,
    val awemeId: String?,
)
