/*
 * Builds and shows an action sheet of other sign-in methods on click. Email and phone items are
 * always added, and outside bind flows a login-manager item is added too, unless the login methods
 * service reports several available methods. Outside bind flows it also logs an unfold event with
 * the entry source and a platform taken from the page type and arguments.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.IAccountLoginMethodsService
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS20S1110000_27
import kotlin.jvm.internal.AwS589S0100000_27

class OtherMethodsClickListener(
  val fragment: BaseAccountFlowFragment, val ticket: String,
  val isBindFlow: Boolean
):View.OnClickListener {

  override fun onClick(v: View?) {
    val items = mutableListOf<SortableItem>()

    val emailItem = SortableItem()
    emailItem.setLabel(fragment.getString(R.string.k1j))
    emailItem.setClickHandler(AwS20S1110000_27(fragment, ticket, isBindFlow, 0))
    items.add(emailItem)

    val phoneItem = SortableItem()
    phoneItem.setLabel(fragment.getString(R.string.k1i))
    phoneItem.setClickHandler(AwS20S1110000_27(fragment, ticket, isBindFlow, 1))
    items.add(phoneItem)

    if (!isBindFlow) {
      val service = pluggableSpi(IAccountLoginMethodsService::class.java)
      // True only when methods are available and there is more than one; a null service leaves it
      // null, so the item is still shown.
      val hideLoginManager = service?.run {
        isLoginMethodsAvailable() && !isOnlyOneLoginMethod()
      }
      if (hideLoginManager != true) {
        val loginManagerItem = SortableItem()
        loginManagerItem.setTitleRes(R.string.k1k)
        loginManagerItem.setClickHandler(AwS589S0100000_27(fragment, 107))
        items.add(loginManagerItem)
      }
    }

    ActionSheetBuilder2()
    .apply {
      setItems(*items.toTypedArray())
      config.title = fragment.getString(R.string.byq)
    }
    .create().apply {
      // Without a fragmentManager the sheet is created but never shown.
      fragment.fragmentManager?.also {
        show(it, "")
      }
    }

    if (!isBindFlow) {
      val enterFrom = fragment.getEnterFrom()
      val enterMethod = fragment.getEnterMethod()
      // Example: the phone password page logs phone; otherwise is_from_username_login set to true
      // gives handle, and anything else gives email.
      val platform = if (fragment.getNextPageType() == NextPageType.PHONE_PASSWORD_LOGIN) {
        "phone"
      } else {
        val bundle = fragment.getArguments()
        if (bundle?.getBoolean("is_from_username_login") == true) "handle" else "email"
        }
      EventParams20().apply {
        add("enter_from", enterFrom)
        add("enter_method", enterMethod)
        add("page", "login")
        add("platform", platform)
      }.run {
        EventLogger13.trackEventAll("password_unfold_other_methods", this.values)
      }
    }
  }
}
