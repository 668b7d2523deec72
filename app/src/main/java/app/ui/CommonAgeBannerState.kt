/*
 * Age banner view state whose text and callbacks each take a Context; by default they give empty
 * strings and do nothing.
 */
package app.ui

import android.content.Context

data class CommonAgeBannerState(
    val msg: (Context) -> String = { "" },
    val linkText: (Context) -> String = { "" },
    val onClickLink: (Context) -> Unit = {},
    val onClickClose: (Context) -> Unit = {},
    val onShow: (Context) -> Unit = {}
) : ViewState
