/*
 * Picks visual resources for live-rank UI. setupResource builds an animation config for an avatar
 * view and passes it to the image loader. getRankColor maps a rank position and ranking style to a
 * color. The config lives in a shared mutable field that setupResource overwrites on each call,
 * and positions beyond three take their color from a theme attribute of the host context.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.rank.LiveECommerceRankingStyleSetting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.ss.android.ugc.tiktok.lite.R

object LiveRankResourceHelper {

    /**
     * 设置用户展示资源
     */
    fun setupResource(
        ntComponent: AvatarView6,
        isAudienceScene: Boolean,
        hasLive: Boolean
    ) {
        // The config is built again on every call, so the scene and live flags of this call apply.
        resourceConfig = null
        val current = resourceConfig
        if (current == null) {
            // Audience scenes get a disabled animation. Live users get the live watch resource
            // looping Int.MAX_VALUE times, while others get a tag chosen by host setting and keep
            // the config's default loop count.
            resourceConfig = AnimationConfig4().apply {
                avatarView = ntComponent
                if (isAudienceScene) {
                    isEnabled = false
                } else {
                    isEnabled = true
                }
                if (hasLive) {
                    tag = "tiktok_live_watch_resource_normal_1"
                    fallbackTag = "live_skylight_icon_anim_small_size.webp"
                    loopCount = Int.MAX_VALUE
                } else {
                    tag = HostSettingRouter.pickByHostSetting(
                        "tiktok_live_basic_resource",
                        "tiktok_live_watch_resource_normal_1"
                    )
                    fallbackTag = "ttlive_item_rank_top_on_going_hd.webp"
                }
            }
        } else {
            current.avatarView = ntComponent
        }

        // Loads the config built by this call.
        ImageLoader9.load(resourceConfig)
    }

    @JvmField
    var resourceConfig: AnimationConfig4? = null

    /**
     * Styles 1 and 2 each have their own colors for positions 1 to 3. Any other position uses
     * theme attribute a0z, or 0 when there is no host context. For example, style 2 at position 2
     * gives R.color.a9y.
     */
    fun getRankColor(position: Long, rankType: RankTypeV2): Int {
        if (rankType.style == 1) {
            return when (position) {
                1L -> {
                    DisplayUtils3.getColorResource(R.color.aa_)
                }

                2L -> {
                    DisplayUtils3.getColorResource(R.color.aaa)
                }

                3L -> {
                    DisplayUtils3.getColorResource(R.color.aab)
                }

                else -> {
                    DisplayUtils3.getHostContext()?.let {
                        getResolvedAttributeColor(
                            R.attr.a0z,
                            it
                        )
                    }
                }
            } ?: 0
        }
        if (rankType.style == 2) {
            return when (position) {
                1L -> {
                    DisplayUtils3.getColorResource(R.color.a9x)
                }

                2L -> {
                    DisplayUtils3.getColorResource(R.color.a9y)
                }

                3L -> {
                    DisplayUtils3.getColorResource(R.color.a9z)
                }

                else -> {
                    DisplayUtils3.getHostContext()?.let {
                        getResolvedAttributeColor(
                            R.attr.a0z,
                            it
                        )
                    }
                }
            } ?: 0
        }
        // Style 3 uses one theme color for every position unless the type is ECOMMERCE and
        // isCreator() is false, in which case it falls through to the default palette. A missing
        // host context gives a fixed fallback value.
        if (rankType.style == 3) {
            if (rankType != RankTypeV2.ECOMMERCE || (rankType == RankTypeV2.ECOMMERCE && LiveECommerceRankingStyleSetting.isCreator())) {
                return DisplayUtils3.getHostContext()?.let {
                    getResolvedAttributeColor(
                        R.attr.esn,
                        it
                    )
                } ?: 1459617792
            }
        }
        // Default palette for styles other than 1 to 3 and for style 3 ECOMMERCE when isCreator()
        // is false; for example, position 1 gives R.color.a5q.
        return when (position) {
            1L -> {
                DisplayUtils3.getColorResource(R.color.a5q)
            }

            2L -> {
                DisplayUtils3.getColorResource(R.color.a5r)
            }

            3L -> {
                DisplayUtils3.getColorResource(R.color.a5s)
            }

            else -> {
                DisplayUtils3.getHostContext()?.let {
                    getResolvedAttributeColor(
                        R.attr.a0z,
                        it
                    )
                }
            }
        } ?: 0
    }
}
