/*
 * Drives a RecyclerView list of saved login methods, where each entry binds to an account row
 * showing the user name, a masked or generic sign-in label, an avatar and an action icon, and one
 * footer row may follow. The adapter's isDeleting and showFooter fields set the item count, the
 * icon, the row background and which click mode is wired, and changes to them only show on the
 * next count query or bind. Delete requests go through a confirm dialog whose actions receive the
 * row position, the method, the mode, this adapter and the context.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.account.login.model.AccountPassLoginMethod
import com.ss.android.ugc.aweme.account.login.model.PhoneLoginMethod
import com.ss.android.ugc.aweme.account.login.utils.PhoneNumberUtil
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS5S0311000_27
import Y.ACListenerS99S0300000_27

class AccountListAdapter(
  var loginMethods: List<BaseLoginMethod>,
  val listener: AccountListListener,
  val target: String,
  val deleteTitle: String,
  val onChanged: () -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

  companion object {
    const val TYPE_ADD_ACCOUNT = 0

    @JvmStatic
    fun getPlatformName(context: Context, platform: String): String {
      // Maps a platform key to a localized display name, and unknown keys give an empty string,
      // unlike LoginMethodUtils.getPlatformLabel, which returns the key itself and has no PASSKEY
      // case.
      return when (platform) {
        "USER_NAME_PASS" -> context.getString(R.string.m01)
        "facebook" -> context.getString(R.string.m0z)
        "twitter", "m_twitter" -> context.getString(R.string.m12)
        "instagram" -> context.getString(R.string.m0u)
        "kakaotalk" -> context.getString(R.string.m0v)
        "line" -> context.getString(R.string.m0w)
        "vk" -> context.getString(R.string.m0x)
        "google", "google_onetap" -> context.getString(R.string.m10)
        "EMAIL_PASS" -> context.getString(R.string.m0y)
        "PHONE_NUMBER_PASS", "PHONE_SMS" -> context.getString(R.string.m11)
        "PASSKEY" -> context.getString(R.string.m0h)
        else -> ""
      }
    }

  }

  /**
   * When true, rows show the trash icon, clicks get the delete listener mode and the footer row is
   * left out of the count.
   */
  var isDeleting: Boolean = false

  /**
   * Adds one footer row after the accounts, but only while isDeleting is false.
   */
  var showFooter = true

  fun showDeleteConfirmDialog(position: Int, context: Context, method: BaseLoginMethod?, isDeleting: Boolean) {
    val builder = ConfirmDialogBuilder(context)
    // A null method falls back to the entry at position.
    val loginMethod = method ?: ListProtector.get(loginMethods, position)
    builder.setTitle(R.string.m0s)
    // Back presses and outside taps cannot dismiss the dialog, so it closes only through its
    // actions.
    builder.cancelable = false
    builder.setMessage(R.string.m0q)
    ConfirmDialogActions.setActions(builder, AwS5S0311000_27(position, isDeleting, loginMethod, this, context, 0))
    ConfirmDialog(builder).show()
  }

  override fun getItemCount(): Int {
    // Example: three methods with showFooter true and not deleting give four items, the fourth
    // being the footer.
    return if (showFooter && !isDeleting) loginMethods.size + 1 /* for footer */ else loginMethods.size
  }

  override fun getItemViewType(position: Int): Int {
    // Position equal to the list size is the footer (type 2), the final method is type 3 so it can
    // get the last-row background, and all others are type 1. With an empty list, position 0
    // matches size first and is treated as the footer.
    return when (position) {
      loginMethods.size -> 2
      loginMethods.size - 1 -> 3
      else -> 1
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is AccountViewHolder -> {
        val method = ListProtector.get(loginMethods, position)
        // Read once so the click listeners built below keep the mode that was in effect at bind
        // time.
        val deleting = isDeleting
        // Binding throws if a method has no common user info.
        val commonUserInfo = requireNotNull(method.getCommonUserInfo())
        holder.nameView.text = commonUserInfo.userName
        val context = holder.context
        var label = ""
        when (method.getLoginMethodName()) {
          LoginMethodName.EMAIL_PASS -> {
            // With masking on, the masked email is preferred, then "@" plus the screen name, and
            // if both are empty the label stays empty.
            if (MaskedAccountSettings.isEnabled()) {
              if (TextChecks.isNotEmpty(method.maskedEmail)) {
                label = method.maskedEmail ?: label
              } else if (TextChecks.isNotEmpty(method.getCommonUserInfo()?.screenName)) {
                label = "@${method.getCommonUserInfo()?.screenName ?: label}"
              }
            } else {
              val accountMethod = method as? AccountPassLoginMethod
              if (accountMethod != null && accountMethod.name.length != 0) {
                val parts = accountMethod.name.split("@")
                if (parts.size >= 2 && parts.first().length != 0) {
                  val localPart = parts.first()
                  // keep only the first and last character of the local part
                  label = "${localPart[0]}***${localPart[localPart.length - 1]}@${ListProtector.get(parts, 1)}"
                }
                // Names without "@" or with an empty local part fall back to the generic email
                // label.
                if (label.length == 0) {
                  label = context.getString(R.string.m0y)
                }
              } else if (!AccountDisplaySettings.shouldHideFallbackLabel()) {
                label = context.getString(R.string.m0y)
              }
            }
          }

          LoginMethodName.USER_NAME_PASS -> label = context.getString(R.string.m01)

          LoginMethodName.PHONE_SMS, LoginMethodName.PHONE_NUMBER_PASS -> {
            if (MaskedAccountSettings.isEnabled()) {
              if (TextChecks.isNotEmpty(method.maskedPhone)) {
                label = method.maskedPhone ?: label
              } else if (TextChecks.isNotEmpty(method.getCommonUserInfo()?.screenName)) {
                label = "@${method.getCommonUserInfo()?.screenName ?: label}"
              }
            } else {
              val phoneMethod = method as? PhoneLoginMethod
              if (phoneMethod != null && phoneMethod.phoneNumber.nationalNumber.length != 0) {
                val phoneNumber = phoneMethod.phoneNumber
                // An invalid number with a nonzero country code gets the generic phone label,
                // while an invalid one with country code 0 still goes through masking.
                if (!PhoneNumberUtil.isValidNumber(phoneNumber) &&
                  (phoneNumber.countryCode != 0 || phoneNumber.nationalNumber.length <= 0)
                ) {
                  label = context.getString(R.string.m11)
                } else {
                  val countryCode = phoneNumber.countryCode
                  val nationalNumber = phoneNumber.nationalNumber
                  // Country code 1 with national number 5551234567 gives "+1*****567", while
                  // country code 0 or 86 shows the first three national digits instead, so
                  // 13812345678 gives "138*****678".
                  val prefix = if (countryCode != 0 && countryCode != 86) "+$countryCode" else nationalNumber.take(3)
                  label = "$prefix*****${nationalNumber.takeLast(3)}"
                  if (label.length == 0) {
                    label = context.getString(R.string.m11)
                  }
                }
              } else if (!AccountDisplaySettings.shouldHideFallbackLabel()) {
                label = context.getString(R.string.m11)
              }
            }
          }

          LoginMethodName.PASSKEY -> label = context.getString(R.string.m0h)

          // The platform name fills the placeholder of a format string, and unknown platforms
          // insert an empty name.
          LoginMethodName.THIRD_PARTY ->
            label = context.getString(R.string.m0g, getPlatformName(context, method.findPlatform()))

          else -> {
            // Methods of any other type show "@" plus the screen name when masking is on (or
            // nothing if there is none), otherwise the platform name.
            if (MaskedAccountSettings.isEnabled()) {
              if (TextChecks.isNotEmpty(method.getCommonUserInfo()?.screenName)) {
                label = "@${method.getCommonUserInfo()?.screenName ?: label}"
              }
            } else {
              label = getPlatformName(context, method.findPlatform())
            }
          }
        }
        holder.methodView.text = label

        val icon = IconSpec()
        // The icon follows the adapter's current flag, while the click listeners below use the
        // value read at the start of the bind.
        if (holder.adapter.isDeleting) {
          icon.iconRes = R.raw.icon_trash_bin
          icon.tintAttr = R.attr.a0r
        } else {
          icon.iconRes = R.raw.icon_chevron_right_ltr
          icon.tintAttr = R.attr.a0z
        }
        holder.actionIcon.setTuxIcon(icon)

        val value = TypedValue()
        val theme = holder.contentView.context.theme
        // Only the last account row, with no footer below it and not in delete mode, gets the
        // alternate background attribute.
        if (holder.isLast && !holder.adapter.showFooter && !holder.adapter.isDeleting) {
          theme.resolveAttribute(R.attr.bx, value, true)
        } else {
          theme.resolveAttribute(R.attr.zb, value, true)
        }
        // The resolved attribute data is applied as a color to the row's inner view.
        holder.contentView.findViewById<View>(R.id.fma).setBackgroundColor(value.data)

        // Listener mode 0 is used while deleting and 1 otherwise, each passed with the holder,
        // adapter and method.
        if (deleting) {
          ViewUtils.setOnClickListener(holder.actionIcon, ACListenerS99S0300000_27(holder, holder.adapter, method, 0))
        } else {
          ViewUtils.setOnClickListener(holder.actionIcon, ACListenerS99S0300000_27(holder, holder.adapter, method, 1))
        }
        ViewUtils.setOnItemClickListener(AccountItemClickListener(deleting, holder.adapter, method, holder), holder.contentView)

        // The avatar loads into the row's image view with a fixed placeholder resource shown until
        // it arrives.
        val request = ImageLoader.load(commonUserInfo.avatarUrl)
        request.setCallerTag("SelectAccountVH")
        request.targetView = holder.avatarView
        request.placeholder = 2130975675
        ViewUtils.submitImageRequest(request)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // View type 0 gets the add-account layout, 2 the footer, 3 an account row flagged as last, and
    // anything else a normal account row.
    val viewHolder = when (viewType) {
      0 -> AddAccountViewHolder(
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.wz, parent, false)
      )

      2 -> FooterViewHolder(
        this,
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.vy, parent, false)
      )

      3 -> AccountViewHolder(
        this,
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.vz, parent, false),
        true
      )

      else -> AccountViewHolder(
        this,
        ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.vz, parent, false),
        false
      )
    }
    // Tagging failures are swallowed so view creation continues.
    try {
      viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
    } catch (_: Throwable) {
      // ignore
    }
    viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
    try {
      // RecyclerView rejects a new holder whose view is already attached, so an inflated view that
      // has a parent is reported and detached first.
      if (viewHolder.itemView.parent != null) {
        val catchCrash = try {
          // The setting defaults to true, and a failed lookup also counts as true, so detaching
          // stays on unless the setting turns it off.
          SettingsManager.LIZLLL()
          SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
        } catch (e: java.lang.Exception) {
          true
        }
        if (catchCrash) {
          val sb: java.lang.StringBuffer = StringBuffer()
            .append("onCreateViewHolder getParent() != null crash hook")
            .append(", holder ").append(viewHolder.javaClass.getName())
            .append(" parent ").append(parent.javaClass.getName())
            .append(" viewType ").append(viewType)
          ErrorReporter.report(sb.toString())
          (viewHolder.itemView.parent as? ViewGroup)?.let {
            ViewUtils.removeFromParent(viewHolder.itemView, it)
          }
        }
      }
    } catch (e: java.lang.Exception) {
      // Errors in the check are reported and logged rather than thrown, and the holder is still
      // returned.
      ExceptionReporter.report(e)
      ExceptionLogger.log(e)
    }
    // Records the class name of the last created holder for crash context.
    CrashContext.currentHolder = viewHolder.javaClass.getName()
    return viewHolder
  }
}
