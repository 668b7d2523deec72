/*
 * Fills a confirm dialog's buttons: the positive one builds an AccountDialogAction from the stored
 * position, adapter, method, target, mode and context, and the negative one builds a separate
 * action carrying the adapter, target and mode.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AwS20S1110000_27

class DeleteLoginMethodAction(
  val position: Int,
  val adapter: AccountListAdapter,
  val method: BaseLoginMethod,
  val target: String,
  val isDeleting: Boolean,
  val context: Context
) : Function1<DialogBuilder6, Unit> {

  val titleRes = R.string.m0a
  val cancelRes = R.string.m0b

  override fun invoke(builder: DialogBuilder6) {
    builder.setPositiveAction(titleRes, AccountDialogAction(position, adapter, method, target, isDeleting, context))
    builder.setNegativeAction(cancelRes, AwS20S1110000_27(adapter, target, isDeleting, 3))
  }
}
