/*
 * A phone-number field that combines a text input box with a country code view placed as its
 * suffix. Text from the user, from autofill or from the setters is split into a dial code and
 * local digits. A country is then chosen from the host's country list. The combined value is the
 * country code string, a slash, then the local number. Changing the country or the number through
 * the setters calls the registered update listener. The text watcher is re-added on attach and
 * removed on detach.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.view.ViewGroup
import android.view.autofill.AutofillValue
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdkapi.host.IHostPCS

class PhoneNumberInput2 : LinearLayout {

  var pendingNumber: String? = null
  val countryCodeView: CountryCodeView
  val phoneInput: TuxInputBox
  val phoneTextWatcher: InputTextWatcher5

  var phoneNumberUpdateListener: (() -> Unit)? = null
  var fragmentManager: FragmentManager? = null
  var lifecycleOwner: LifecycleOwner? = null

  constructor(context: Context) : super(context, null) {
    this.countryCodeView = CountryCodeView(context)
    this.phoneInput = TuxInputBox(context, null, 6)

    ViewUtils5.applyLayoutParams(this.phoneInput, ViewGroup.LayoutParams(-1, -2))

    this.phoneInput.setInputTypeForPassword(3, false)
    this.phoneInput.isFocusable = true
    this.phoneInput.isFocusableInTouchMode = true

    // The gravity and alignment changes apply only when RtlUtils4 reports a right-to-left context.
    if (RtlUtils4.isRtl(context)) {
      this.phoneInput.editText.gravity = 8388613
      this.phoneInput.setEditTextTextAlignment(5)
    }

    this.phoneInput.setImeOptions(5)

    // Keeps the suffix country view out of the focus chain, so focus stays with the edit text.
    this.countryCodeView.isFocusable = false
    this.countryCodeView.isFocusableInTouchMode = false

    this.phoneInput.setSuffixView(this.countryCodeView)
    val editText = this.phoneInput.editText
    editText.onFocusChangeListener = FocusChangeListener4(editText, 2)

    this.phoneTextWatcher = InputTextWatcher5(this, 7)
    this.phoneInput.addTextWatcher(this.phoneTextWatcher)

    this.addView(this.phoneInput)

    // These autofill calls exist only from API 26 onward, so older devices skip them.
    if (Build.VERSION.SDK_INT >= 26) {
      this.setAutofillHints("phone")
      this.importantForAutofill = 1
      this.phoneInput.setImportantForAutofill(2)
    }

  }

  fun detectCountryCode() {
    this.setCountryCode(ServiceLocator26.getService(IHostPCS::class.java).getCurrentCountryCode(this.context))
  }

  /**
   * Autofill reads the same combined string that getFullPhoneNumber builds.
   */
  public override fun getAutofillValue(): AutofillValue? =
    AutofillValue.forText(this.getFullPhoneNumber())

  fun getCountryCodeString(): String = this.countryCodeView.getCountryCodeString()

  fun getFullPhoneNumber(): String {
    val countryCode = this.getCountryCodeString()
    val phone = this.getPhoneNumberString()
    return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(countryCode).append('/').append(phone))
  }

  fun getPhoneNumberString(): String {
    // Blank characters, as defined by CharUtils, are removed; a null text gives an empty string.
    val text = this.phoneInput.getText()?.toString()?.filterNot { CharUtils.isBlankChar(it) }
    return if (text == null) "" else text
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The watcher is attached while the view is in a window and removed when it leaves one.
    this.phoneInput.addTextWatcher(this.phoneTextWatcher)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    TuxInputBox.detachTextWatcher(this.phoneInput, this.phoneTextWatcher)
  }

  fun parseAndSetNumber(value: String) {
    // Every non-digit is stripped, so "+44 20 7946" becomes "44207946"; input with no digits
    // changes nothing.
    val trimmed = value.filter { it.isDigit() }
    if (trimmed.isEmpty()) return

    // A leading plus after trimming is the only sign that the value carries a dial code; without
    // one, the digits go straight into the field and the country is left unchanged.
    if (value.trim().startsWith("+")) {
      val countryCodes =
        ServiceLocator26.getService(IHostPCS::class.java)?.getCountryCodeList(this.context) ?: emptyList()

      // Match the longest dial-code prefix first, from four digits down to one.
      for (i in 4 downTo 1) {
        // The digits must be longer than the prefix, so at least one local digit remains.
        if (trimmed.length > i) {
          val prefix = trimmed.take(i)
          // For example, if the list has a code "+44", then "4420794" fails at four and three
          // digits and matches "44", leaving "20794" as the local number.
          val matches = countryCodes.filter { it.dialCode.trimStart('+') == prefix }
          if (matches.isNotEmpty()) {
            // Several countries can share a dial code; the one matching the device's current
            // region is preferred, otherwise the first.
            val selectedCode = if (matches.size == 1) {
               matches.first()
            } else {
               val detected = ServiceLocator26.getService(IHostPCS::class.java)?.getCurrentCountryCode(this.context)
               matches.find { it.regionCode == detected?.regionCode } ?: matches.first()
            }
            this.setCountryCode(selectedCode)
            TuxInputBox.setEditTextText(this.phoneInput, trimmed.drop(i))
            return
          }
        }
      }
      // No prefix matched, so all digits become the local number and the country comes from
      // detection.
      TuxInputBox.setEditTextText(this.phoneInput, trimmed)
      this.detectCountryCode()
      return
    }
    TuxInputBox.setEditTextText(this.phoneInput, trimmed)
  }

  override fun autofill(autofillValue: AutofillValue?) {
    val text = autofillValue?.textValue
    // Null or blank autofill values are ignored and leave the current input as it is.
    if (text == null) return

    val valueStr = text.toString()
    if (valueStr.isBlank()) return

    this.parseAndSetNumber(valueStr)
  }

  fun setCountryCode(country: CountryCode?) {
    if (country == null) return
    this.countryCodeView.setCountryCode(country)
    // The listener fires only after an actual non-null country has been set.
    this.phoneNumberUpdateListener?.invoke()
  }

  fun setFullPhoneNumber(number: String) {
    // Splits at the first slash only, trims both parts and drops empty ones, so "/555" leaves just
    // ["555"], which is then treated as the country code.
    val parts = number.split("/", limit = 2).map { it.trim() }.filter { it.isNotEmpty() }
    if (parts.isEmpty()) return

    val countryCodes = ServiceLocator26.getService(IHostPCS::class.java).getCountryCodeList(this.context)
    val countryCode = parts[0]
    // parts[0] is compared with the dial code stripped to its digits, so a part holding a plus or
    // spaces finds no match.
    val match =
      countryCodes.find { it.dialCode.filter { c -> c.isDigit() } == countryCode }
    // A null match returns early in setCountryCode, so the country stays as it was and no listener
    // fires.
    this.setCountryCode(match)
    if (parts.size == 2) {
      this.setPhoneNumber(parts[1])
    }
  }

  fun setOnPhoneNumberImeNext(action: () -> Unit) {
    this.phoneInput.editText.setOnEditorActionListener(EditorDoneActionListener(action))
  }

  fun setOnPhoneNumberUpdate(listener: () -> Unit) {
    this.phoneNumberUpdateListener = listener
  }

  fun setPhoneNumber(number: String) {
    TuxInputBox.setEditTextText(this.phoneInput, number)
    this.phoneNumberUpdateListener?.invoke()
  }

  fun setPhoneNumberImeOptions(imeOptions: Int) {
    this.phoneInput.setImeOptions(imeOptions)
  }

  fun setPhoneNumberPlaceholder(placeholder: String) {
    // An empty placeholder is ignored and the existing one is kept.
    if (placeholder.isEmpty()) return
    this.phoneInput.setPlaceholderText(placeholder)
  }

  override fun getAutofillType(): Int = 1
}
