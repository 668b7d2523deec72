/*
 * Groups room, owner, feed-source, widget, version and view values into one read-only record with
 * no logic; as a data class, its equality, hashing, copy and toString use every constructor
 * property, including the Context and View.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.ies.sdk.widgets.LiveWidget

/**
 * Only the two feed flags (false) and background (null) have defaults; roomMode, pageType,
 * followStatus and webcastSdkVersion must be passed and cannot be null.
 */
data class LinkMicFeedPackageData(val roomId: Long?,
                                  val roomOwnerUserId: Long?,
                                  val context: Context?,
                                  val roomMode: Int,
                                  val isFromForYouFeed: Boolean = false,
                                  val isFromFollowingFeed: Boolean = false,
                                  val pageType: CardType4,
                                  val liveWidget: LiveWidget?,
                                  val requestId: String?,
                                  val followStatus: Int,
                                  val background: String? = null,
                                  val clientVersion: String?,
                                  val webcastSdkVersion: Long,
                                  val containerView: View?)
