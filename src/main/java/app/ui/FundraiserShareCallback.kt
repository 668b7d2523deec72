/*
 * Handles the results of a fundraiser picker by syncing the chosen organization to the profile, or
 * by storing it as pending on FundraiserService. The extra parameters go into
 * FundraiserSheetHelper's shared state. For amplification it builds a TuxSheet with a close icon
 * and fundraiser share content and shows it on the host activity. A single sheetRef variable is
 * shared by the close icon's click handler and the sheet's dismiss listener, so the icon can
 * dismiss only the sheet that is currently showing.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.model.Organization
import com.ss.android.ugc.aweme.compliance.business.fundraiser.FundraiserService
import com.ss.android.ugc.tiktok.lite.R

class FundraiserShareCallback(private val service: FundraiserService) : DonationListener {
  override fun onAdded(org: Organization?, extra: Map<String, String>) {
    // A null organization is ignored, so nothing is synced.
    org?.let { service.syncProfileFundraiser(organization = it) }
  }

  override fun onAddedToProfile(org: Organization?, extra: Map<String, String>) {
    org?.let { service.syncProfileFundraiser(organization = it) }
  }

  override fun onAddedToPost(org: Organization?, extra: Map<String, String>) {
    // The organization is stored as pending even when it is null, which replaces any earlier
    // pending value.
    service.pendingOrganization = org
    FundraiserSheetHelper.extraParams = extra
    FundraiserSheetHelper.logEvent(
      "associated_fundraiser_video_create_button",
    )
  }

  override fun onShowAmplifyShare(org: Organization?, isAdded: Boolean, extra: Map<String, String>) {
    service.pendingOrganization = org
    FundraiserSheetHelper.extraParams = extra
    org?.let {
      // The cache is cleared before the host lookup, so it is emptied even when no sheet ends up
      // shown.
      FundraiserSheetHelper.sheetCache.clear()
      // Without a host activity the sheet is never built, and only the pending state set above
      // remains.
      val act = FundraiserSheetHelper.findHostActivity() ?: return@let
      // Captured by the close icon's handler and by the dismiss listener; it stays null until just
      // before show, so an earlier click does nothing.
      var sheetRef: DialogFragment? = null
      val sheetConfig = SheetConfig(false, 0)
      val navActions = NavActions()
      navActions.title = NavTitle().apply { title = act.resources.getString(R.string.c8m) }
      navActions.addHeaders(
        TuxIconConfig().apply {
          applyDefaultStyle()
          iconRaw = R.raw.icon_x_mark_small
          onClick {
            sheetRef?.dismiss()
          }
        },
      )
      val sheet: TuxSheet = sheetConfig.sheet
      sheet.navActions = navActions
      sheet.alignment = null
      val content = FundraiserShareContent(act).apply {
        organization = it
        hasFundraiser = isAdded
        actionListener = FundraiserActionHandler()
      }
      sheetRef?.dismiss()
      sheet.contentView = content
      sheet.backgroundColorRes = ThemeAttrResolver.resolve(R.attr.a0m, act)
      // Clearing the reference on dismiss keeps later close clicks from calling dismiss on a sheet
      // that is gone.
      sheet.dismissListener = { sheetRef = null }
      sheetRef = sheet
      sheet.show(act.supportFragmentManager, "FundraiserShareSheet")
      FundraiserSheetHelper.logEvent("fundraiser_amplification_sheet_show", null)
    }
  }

  /**
   * Dismissal and cancellation need no cleanup here.
   */
  override fun onDismissed() {
  }

  override fun onCanceled() {
  }
}
