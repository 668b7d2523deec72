/*
 * Immutable FAQ detail view state; loginState defaults to the login service's status when each
 * instance is created.
 */
package app.ui

import com.ss.android.ugc.trill.feedback.api.FaqSubCategoryItem

data class FaqDetailVMState(
    val title: String? = "",
    val itemList: List<FaqSubCategoryItem> = ArrayList(),
    val status: Int = 0,
    val loginState: Boolean = (ServiceLocator.get() as LoginService).isLogin
) : ViewState
