package app.ui

import android.content.Context
import android.text.TextUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment
import com.ss.android.ugc.aweme.account.model.AccountSelectionOption
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS262S0000000_27
import kotlin.jvm.internal.AwS18S1110000_22
import Y.ConsumerDispatcher4

object AccountFlowUtils {
  var recoverAccountData: RecoverAccountData? = null
  var isRecoverMobileCode = false
  var flowKey: String? = ""
  var flowSubKey: String? = ""
  var isBindSecure = false
  var cachedResult = false

  fun checkPhoneCodeAllowed(
    callback: AccountOptionsProvider,
    pageType: NextPageType,
    scene: LoginScene,
  ) {
    val needFlowCheck = pageType == NextPageType.PHONE_SMS_SIGN_UP
            || pageType == NextPageType.PHONE_SMS_LOGIN
            || pageType == NextPageType.VERIFY_PHONE
            || pageType == NextPageType.NON1P_PHONE_BIND
            || pageType == NextPageType.OPTIONAL_PHONE_SMS_BIND
            || pageType == NextPageType.PHONE_SMS_BIND
    val shouldCheck = !TextUtils.isEmpty(flowKey) && needFlowCheck && (scene != LoginScene.RECOVER_ACCOUNT)
    if (shouldCheck) {
      val cacheResult = if (AccountFlowCache.getCache().containsKey(flowKey))
        AccountFlowCache.getCache()[flowKey] as Boolean?
      else
        null
      if (cacheResult != null) {
        cachedResult = cacheResult
        callback.onPhoneCodeAllowed(cacheResult)
      } else {
        val callback2 = AccountFlowFetchCallback(callback)
        flowKey?.also { AccountFlowFetcher.fetch(it, callback2) }
      }
    } else {
      cachedResult = false
      callback.onPhoneCodeAllowed(false)
    }
  }

  fun createActionItem(context: Context?, dialogText: String?, isPostPhoneVerify: Boolean): SortableItem {
    return SortableItem().apply {
      setTitleRes(R.string.bzw)
      setClickHandler(AwS18S1110000_22(context, dialogText, isPostPhoneVerify, 3))
    }
  }

  val voiceKey: String
    get() {
      if (TextUtils.isEmpty(flowSubKey)) {
        return "${flowKey}_voice"
      } else {
        return "${flowSubKey}_voice"
      }
    }

  fun createPhoneCallItem(fragment: BaseAccountFlowFragment?, phoneNumber: String?, mobile: String?, flowKey: String?, callback: Function0<Unit>): SortableItem {
    val item = SortableItem()
    item.setTitleRes(R.string.byt)
    item.setClickListener(PhoneCallClickListener(fragment, mobile, flowKey, phoneNumber, callback))
    return item
  }

  fun submitAccountFlow(
    fragment: BaseAccountFlowFragment,
    passportTicket: String?,
    callback: Function0<Unit>
  ) {
    if (!cachedResult) return

    if (!TextUtils.isEmpty(flowKey) || (!passportTicket.isNullOrEmpty())) {
      val cachedStep = FlowStateStore.getCachedStep(fragment.activity, voiceKey, fragment.getLoginScene())
      if (cachedStep != null && cachedStep.step?.isRunning == true) {
        val context = fragment.context
        if (context != null) {
          val tuxDialog = TextSheetBuilder(context).run {
            setMessage(context.getString(R.string.fb_))
            setButtons(AFwS262S0000000_27.`get$arr$`(380))
            cancelable = false
            TextSheetDialog(this)
          }
          tuxDialog.show()
        }
        return
      }

      callback.invoke()

      val payload = mutableMapOf<String, String>()
      if (passportTicket != null) {
        payload["passport_ticket"] = passportTicket
        payload["type"] = StringUtils7.normalize("")
        payload["mix_mode"] = "1"
      }
      val accountSelectionData = fragment.accountSelectionData.value
      if (accountSelectionData is AccountSelectionOption.TargetAccount) {
        val extraParams = fragment.getExtraParams()
        payload.putAll(extraParams)
      }

      val task = AccountSmsRequests.sendPhoneCodeForRegister(
        fragment,
        fragment,
        flowKey,
        StringUtils13.hasValue(passportTicket),
        fragment.getLoginScene(),
        fragment.getNextPageType(),
        "user_click",
        payload
      )
      task.setCallback(ConsumerDispatcher4(fragment, 67)).send()
    }
  }

  fun bindVoiceVerify(fragment: BaseAccountFlowFragment, viewGroup: TuxTextView, phoneNumber: String?, mobile: String?, isPostPhoneVerify: Boolean, reDirect: Function0<Unit>, showAuth: Function0<Unit>) {
    storeFlowArguments(fragment, phoneNumber, "")
    val provider = AccountOptionsAction(fragment, mobile, reDirect, isPostPhoneVerify, showAuth, viewGroup)
    checkPhoneCodeAllowed(provider, fragment.getNextPageType(), fragment.getLoginScene())
  }

  fun bindSmsVerify(fragment: BaseAccountFlowFragment, viewGroup: TuxTextView, phoneNumber: String?, mobile: String?, reDirect: Function0<Unit>, dialogText: String?) {
    storeFlowArguments(fragment, phoneNumber, mobile)
    val provider = LoginMethodMenuUpdater(fragment, dialogText, reDirect, viewGroup)
    checkPhoneCodeAllowed(provider, fragment.getNextPageType(), fragment.getLoginScene())
  }

  fun storeFlowArguments(fragment: BaseAccountFlowFragment, phoneNumber: String?, mobile: String?) {
    val bundle = fragment.getArguments()
    isBindSecure = bundle?.getBoolean("bind_secure", false) ?: false
    isRecoverMobileCode = bundle?.getBoolean("recover_mobile_code", false) ?: false
    recoverAccountData = bundle?.getSerializable("recover_account_data") as? RecoverAccountData
    flowKey = phoneNumber
    flowSubKey = mobile
  }
}
