/*
 * Coordinates the BLIK code-input and confirmation bottom sheets. Each kind of sheet has an
 * AtomicBoolean showing flag that a show call must claim with compareAndSet. It also keeps weak
 * references to its fragment and its sheet, so later calls can dismiss or update them without
 * keeping them alive. A flag whose sheet reference is empty is treated as stale and reset first.
 * Showing the confirm sheet closes the input sheet, and dismissAll closes both.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.BlikCodeInputBottomSheetFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.view.blik.ConfirmBlikPaymentBottomSheetFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.AwS545S0100000_18

object BlikSheetManager
{
  @JvmField
  val confirmSheetShowing = AtomicBoolean(false)
  @JvmField
  var confirmFragmentRef: WeakReference<ConfirmBlikPaymentBottomSheetFragment>? = null
  @JvmField
  var confirmSheetRef: WeakReference<TuxSheet>? = null
  @JvmField
  val inputSheetBusy = AtomicBoolean(false)
  @JvmField
  var inputFragmentRef: WeakReference<BlikCodeInputBottomSheetFragment>? = null
  @JvmField
  val inputSheetShowing = AtomicBoolean(false)
  @JvmField
  var inputSheetRef: WeakReference<TuxSheet>? = null

  // With null info, nothing is shown and onDismiss runs at once. Otherwise a second call made
  // while the sheet is up is ignored, so two quick calls produce a single sheet.
  @JvmStatic
  fun showCodeInputSheet(
    manager: FragmentManager,
    info: PaymentInfo?,
    onCodeSubmit: Function1<*, *>,
    onDismiss: Function0<*>
  )
  {
    inputSheetBusy.set(false)
    if (info == null) {
      inputSheetShowing.set(false)
      onDismiss.invoke()
      return
    }
    val existingSheet = inputSheetRef?.get()
    val showing = inputSheetShowing
    // The flag is stale when the sheet it guarded is already gone.
    if (showing.get() && existingSheet == null) {
      // clearInputState also drops the old references, which lets the compareAndSet below claim
      // the flag.
      clearInputState()
    }
    if (!showing.compareAndSet(false, true)) {
      return
    }
    val fragment = BlikCodeInputBottomSheetFragment()
    // Stored before show so that dismissCodeInputSheet and showCodeError can reach the fragment
    // once it is displayed.
    inputFragmentRef = WeakReference(fragment)
    fragment.onCodeSubmit = PaymentInfoCallback(info, onCodeSubmit, 30)
    fragment.onClose = AwS545S0100000_18(onDismiss, 1799)
    val builder = SheetBuilder(false, 0)
    builder.sheet.LLJILJILJ = fragment
    builder.setSheetState(3)
    builder.setHeightRatio(0.7f)
    val sheet = builder.sheet
    // The input sheet sets all four of these flags to true, while showConfirmSheet sets the second
    // and fourth to false.
    sheet.LLJILLL = true
    sheet.LLILLIZIL = true
    sheet.LLJJJJJIL = true
    sheet.LLJJJJLIIL = true
    sheet.LLILL = InputSheetListener
    sheet.LL = FunctionCallback(onDismiss, 1)
    inputSheetRef = WeakReference(sheet)
    sheet.show(manager, "blik_code_input_sheet")
    PaymentAnalytics.trackWithDefaults(PaymentAnalytics, null, "input_sheet_show", null, null, null, null, null, 253)
  }

  // Only resets bookkeeping and dismisses nothing, so a caller that may still have a live sheet
  // dismisses it first, as dismissAll does.
  @JvmStatic
  fun clearConfirmState()
  {
    confirmSheetShowing.set(false)
    confirmSheetRef?.clear()
    confirmSheetRef = null
    confirmFragmentRef?.clear()
    confirmFragmentRef = null
  }

  @JvmStatic
  fun clearInputState()
  {
    inputSheetShowing.set(false)
    inputSheetRef?.clear()
    inputSheetRef = null
    inputFragmentRef?.clear()
    inputFragmentRef = null
  }

  @JvmStatic
  fun dismissAll()
  {
    val pairs = arrayOf(
      Pair("blik_dismiss_reason", "programmatic"),
      Pair("blik_sheet_state", PaymentAnalytics.sheetState())
    )
    PaymentAnalytics.trackWithDefaults(PaymentAnalytics, null, "dismiss_all", null, null, null, null, mapOf(*pairs), 125)
    dismissCodeInputSheet()
    val fragment = confirmFragmentRef?.get()
    val sheet = confirmSheetRef?.get()
    if (fragment != null) {
      SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState)
    }
    // Only an attached sheet is dismissed. Allowing state loss lets the dismissal commit even
    // after the host has saved its state, where a plain dismiss would throw.
    if (sheet != null && sheet.isAdded) {
      sheet.dismissAllowingStateLoss()
    }
    clearConfirmState()
  }

  @JvmStatic
  fun dismissCodeInputSheet()
  {
    val fragment = inputFragmentRef?.get()
    val sheet = inputSheetRef?.get()
    if (fragment != null) {
      SheetHelper.setFragmentDismissCallback(fragment, SuccessSheetState)
    }
    if (sheet != null && sheet.isAdded) {
      sheet.dismissAllowingStateLoss()
    }
    clearInputState()
  }

  // The input sheet is dismissed only after the flag is claimed, so an ignored duplicate call
  // leaves the input sheet on screen.
  @JvmStatic
  fun showConfirmSheet(manager: FragmentManager, onConfirm: AwS545S0100000_18)
  {
    val existingSheet = confirmSheetRef?.get()
    val showing = confirmSheetShowing
    // The flag is stale when the sheet it guarded is already gone.
    if (showing.get() && existingSheet == null) {
      clearConfirmState()
    }
    if (!showing.compareAndSet(false, true)) {
      return
    }
    dismissCodeInputSheet()
    val fragment = ConfirmBlikPaymentBottomSheetFragment()
    confirmFragmentRef = WeakReference(fragment)
    fragment.onConfirm = AwS545S0100000_18(onConfirm, 1800)
    val builder = SheetBuilder(false, 0)
    builder.sheet.LLJILJILJ = fragment
    builder.setSheetState(3)
    builder.setHeightRatio(0.7f)
    val sheet = builder.sheet
    sheet.LLJILLL = true
    sheet.LLILLIZIL = false
    sheet.LLJJJJJIL = true
    sheet.LLJJJJLIIL = false
    sheet.LLILL = ConfirmSheetListener
    confirmSheetRef = WeakReference(sheet)
    sheet.show(manager, "confirm_blik_sheet")
    PaymentAnalytics.trackWithDefaults(PaymentAnalytics, null, "confirm_sheet_show", null, null, null, null, null, 253)
  }

  // The analytics event is logged on every call. The error UI is updated only while the input
  // fragment is still alive; otherwise the call does nothing more.
  @JvmStatic
  fun showCodeError()
  {
    PaymentAnalytics.trackWithDefaults(PaymentAnalytics, null, "code_error_show", null, null, null, null, null, 229)
    val fragment = inputFragmentRef?.get()
    if (fragment != null)
    {
      fragment.setLoading(false)
      fragment.contentView?.setMessage(fragment.context?.getString(R.string.muy))
      fragment.contentView?.setMessageStyle(EmptyEventHolder)
      fragment.contentView?.setMessageIcon(IconRes2)
      fragment.codeInputView?.setValue(null)
    }
  }
}
