/*
 * Ties a CampaignInfoModel to an awemeId and a fromNotification flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.anchor.utils.CampaignInfoModel

public data class CampaignInfoPack(
  public val awemeId: String,
  public val campaignInfoModel: CampaignInfoModel,
  public val fromNotification: Boolean,
) {
  /**
   * Declared outside the constructor, so equality, hashCode and copy ignore it.
   */
  public var isConsumed: Boolean = false
}
