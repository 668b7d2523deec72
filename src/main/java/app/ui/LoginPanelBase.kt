/*
 * Base for a login panel built over rootView: it lazily finds the RecyclerView and the terms
 * TextView, and lazily builds a header and a footer. bindTerms sets up the terms text and, once
 * per instance, hooks region-change updates either by observing regionLiveData or by registering a
 * QrCodeHolder listener. updateTermsText picks a disclaimer string from the unified panel config
 * or from built-in fallbacks and passes it, with three click listeners, to ClickableSpanHelper.
 * Both hookup paths cast this to ViewPagerLoginView, so another subclass calling bindTerms would
 * throw.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.IUnifiedAccountSdkConfigService
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel
import com.ss.android.ugc.aweme.account.login.auth.ui.login.ViewPagerLoginView
import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import lambdas.RegionObserver
import lambdas.TermsLinkClickListener
import viewutil.ViewTouchHelper
import java.util.Locale

abstract class LoginPanelBase(
  val loginConfig: LoginConfig3,
  val activity: BaseActivity,
  val rootView: View,
  val loginItems: List<LoginItem>,
) {
  var adapter: LoginAdapter? = null
  val signupViewModelLazy = lazy { SignupViewModel.getInstance(activity) }
  /**
   * NONE mode means these lazies do no locking, so each must first be read on a single thread.
   */
  val lazyHeader = lazy(mode = LazyThreadSafetyMode.NONE) {
    View.inflate(
      activity,
      R.layout.le,
      null
    )
  }
  val lazyFooter = lazy(mode = LazyThreadSafetyMode.NONE) {
    val footer = FrameLayout(activity)
    // MATCH_PARENT in both directions lets the footer fill the space the list gives it.
    val layoutParams = RecyclerView.LayoutParams(
      RecyclerView.LayoutParams.MATCH_PARENT,
      RecyclerView.LayoutParams.MATCH_PARENT
    )
    footer.layoutParams = layoutParams
    footer
  }
  val recyclerViewLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
    rootView.findViewById<RecyclerView>(R.id.a3l)
  }
  val lazyLinkView = lazy(mode = LazyThreadSafetyMode.NONE) {
    rootView.findViewById<TextView>(R.id.f1i)
  }
  val termsTextViewLazy = lazy(mode = LazyThreadSafetyMode.NONE) {
    rootView.findViewById<TextView>(R.id.f68)
  }

  val recyclerView by recyclerViewLazy
  val signupViewModel by signupViewModelLazy

  open fun scrollToTop() {
    recyclerView.scrollToPosition(0)
  }

  /**
   * Sends a sign-up-or-login policy request for the phone number, with the store region
   * upper-cased under Locale.ROOT to avoid locale-specific casing, and the current dark theme;
   * nothing is sent when the compliance service is null.
   */
  fun sendSignupRequest(phoneNumber: String) {
    ComplianceServiceProvider.getCompliancePolicyService()?.sendPolicyRequest(
      SignupRequest(
        KidsPolicyType.ACCOUNT_SIGNUP_OR_LOGIN.value,
        phoneNumber,
        true,
        true,
        regionCode = pluggableSpi(IPNSChangeRegionService::class.java)?.getStoreRegion()
          ?.uppercase(Locale.ROOT),
        darkMode = activity.isDarkTheme()
      ), SignupCallback()
    )
  }

  fun bindTerms() {
    val clickableSpanContainer = termsTextViewLazy.value
    ViewTouchHelper.setup(clickableSpanContainer)
    clickableSpanContainer.movementMethod = LinkPressMovementMethod.getInstance()
    updateTermsText()
    // The flag makes the region hookup happen only on the first call, while the terms text is
    // refreshed on every call.
    if (!observerRegistered) {
      observerRegistered = true
      if (ConfigHolderThirtySix.isEnabled()) {
        val iPnsChangeRegionService =
          pluggableSpi(IPNSChangeRegionService::class.java)
        iPnsChangeRegionService?.regionLiveData()?.observe(
          activity,
          RegionObserver(this as ViewPagerLoginView, 38)
        )
      } else {
        val landingCircleEntranceListener = QrCodeHolder(this as ViewPagerLoginView)
        regionChangeListener = landingCircleEntranceListener
        pluggableSpi(IPNSChangeRegionService::class.java)?.setRegionChangeListener(landingCircleEntranceListener)
      }
    }
  }

  var observerRegistered = false

  fun updateTermsText() {
    val termsTextView = termsTextViewLazy.value

    // Zero means no resource has been chosen yet; both the config lookup and the fallback below
    // rely on that.
    var termsText = 0

    if (FeatureGateUpsilon.isEnabled()) {
      val config =
        pluggableSpi(IUnifiedAccountSdkConfigService::class.java)
          ?.getUnifiedLoginPanelConfig(activity)
      termsText = config?.commonConfig?.disclaimerTextRes ?: 0
    }

    // Fall back to the built-in texts when the unified panel config gives none
    if (termsText == 0) {
      if (ClickableSpanHelper.isUnifiedPanelEnabled()) {
        termsText = R.string.y5l
      } else {
        val changeRegionService =
          pluggableSpi(IPNSChangeRegionService::class.java)
        // Example: with a pending region change or outside phone-only mode, the phone text from
        // ClickableSpanHelper is used; otherwise sign-up mode gives tsd and login mode gives tse.
        termsText = if (
          changeRegionService?.hasPendingRegionChange() == true || !signupViewModel.isPhoneOnlyMode()
        ) {
          ClickableSpanHelper.getPhoneTextRes()
        } else {
          if (ClickableSpanHelper.isSignupMode()) {
            R.string.tsd
          } else {
            R.string.tse
          }
        }
      }
    }

    val nextPageType = KidsPolicyType.ACCOUNT_SIGNUP_OR_LOGIN
    val isRevampPageShown = signupViewModel.isRevampPageShown()

    ClickableSpanHelper.setupTerms(
      activity, termsTextView,
      TermsLinkClickListener(this, 206),
      TermsLinkClickListener(this, 207),
      TermsLinkClickListener(this, 208),
      termsText, nextPageType.value, isRevampPageShown
    )

    ViewTouchHelper.setup(termsTextView)
  }

  /**
   * Holds the QrCodeHolder registered with the region service when the LiveData path is off.
   */
  var regionChangeListener: QrCodeHolder? = null
}
