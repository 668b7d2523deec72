/*
 * Privacy banner model whose five Context callbacks have no defaults, so every caller must supply
 * all of them.
 */
package app.ui

import android.content.Context

data class PrivacyBannerModel(
    val msg: (Context) -> String,
    val linkText: (Context) -> String,
    val onClickLink: (Context) -> Unit,
    val onClickClose: (Context) -> Unit,
    val onShow: (Context) -> Unit
)
