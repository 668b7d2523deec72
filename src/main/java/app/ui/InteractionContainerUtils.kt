/*
 * Holds three lazily built lists of component type names and a lookup for the full-screen
 * interaction container. collectContainers checks a business component against the lists in the
 * order center, left, right to pick the container it belongs to. findOrInflateContainer either
 * inflates that container from a stub or finds the one already in place, and always returns it
 * hidden.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

object InteractionContainerUtils {
    /**
     * These are Lazy objects rather than delegated properties, so callers read .value and each
     * list is built on first access. A name in this list wins over the left and right lists
     * because it is checked first.
     */
    val centerComponentNames = lazy {
        listOf(
            ProductTiles.PRODUCT_TILES.type,
            AnoleCenterComponentType.AUTO_AD_EXTENSION.type,
            AnoleCenterComponentType.MATERIAL_COMPONENT.type,
            AnoleCenterComponentType.DISCLAIMER_COMPONENT.type,
            AnoleCenterComponentType.BUY_GUIDE_COMPONENT.type,
            AnoleCenterComponentType.SPEECH_COMPONENT.type,
            ECONOMY_CARD.type,
            ComponentType7.LYNX_CHANGING_CONTENT_EVENT_INTERSTITIAL.type,
            AnoleCenterComponentType.ANIMATION_BAR.type,
            AnoleCenterComponentType.APP_RATING.type,
            TextExtent3.LYNX_TEXT_EXTRA_INTERSTITIAL.type,
            AnoleCenterComponentType.AGGRESSIVE_MATERIAL_COMPONENT.type,
            FULLSCREEN_MASK_COMPONENT.type,
            FULLSCREEN_DARK_MASK_COMPONENT.type,
            "lynxVideoInfo",
            TextExtent3.NATIVE_TEXT_EXTRA_INTERSTITIAL.type,
            CustomView.LYNX_VIDEO_STICKER_LIFECYCLE.type
        )
    }

    /**
     * Names here are grouped under the left interact name unless they are also in the center list.
     */
    val leftComponentNames = lazy {
        listOf(
            AnoleLeftComponentType.LEFT_MUSIC.type,
            AnoleLeftComponentType.LEFT_USER.type,
            AnoleLeftComponentType.LEFT_DESC.type,
            AnoleLeftComponentType.LEFT_ELEMENT_LIST.type,
            AnoleLeftComponentType.APP_DOWNLOAD.type,
            AnoleLeftComponentType.DOWNLOAD_BTN.type,
            AnoleLeftComponentType.COMPLIANCE_COMPONENT.type,
            AnoleLeftComponentType.ACTIVITY_COMPONENT.type,
            AnoleLeftComponentType.LYNX_ANCHOR.type,
            AnoleLeftComponentType.NATIVE_ANCHOR.type,
            AnoleLeftComponentType.ANOLE_MESSAGE.type,
            TextExtent3.LYNX_TEXT_EXTRA.type,
            TextExtent3.NATIVE_TEXT_EXTRA.type,
            RouterManager20.LYNX_START_APP.type,
            RouterManager20.NATIVE_START_APP.type,
            AnoleLeftComponentType.GAME_START_APP.type,
            AnoleLeftComponentType.VERTICAL_OFFER.type,
            AnoleLeftComponentType.TITLE_CARD.type,
            AnoleLeftComponentType.MVP.type,
            ComponentType7.LYNX_TTLIVE_COUNT_DOWN_TIMER.type
        )
    }

    /**
     * Names here are grouped under the right interact name only if neither the center nor the left
     * list contains them.
     */
    val rightComponentNames = lazy {
        listOf(
            AnoleRightComponentType.AVATAR_COMPONENT.type,
            AnoleRightComponentType.RIGHT_DIGG.type,
            AnoleRightComponentType.RIGHT_COMMENT.type,
            AnoleRightComponentType.RIGHT_SHARE.type,
            AnoleRightComponentType.REPORT_ENTRANCE.type,
            AnoleRightComponentType.BOTTOM_MOTOR.type,
            AnoleRightComponentType.AWEME_ALBUM.type,
            ComponentType7.LYNX_COMMERCE_RIGHT_ACTION_BAR.type,
            ComponentType7.LYNX_HOTSOON_RIGHT_ACTION_BAR.type
        )
    }

    /**
     * Returns null for a null activity. When the stub is present, its layout is set and inflated.
     * An inflated ViewStub leaves the hierarchy, so later calls fall back to looking up the full
     * container by id. Any throwable during this yields null.
     */
    fun findOrInflateContainer(activity: Activity?): ViewGroup? {
        (activity ?: return null).let {
            val viewStub = it.findViewById<ViewStub>(R.id.a0x)
            val container = try {
                viewStub?.let {
                    viewStub.layoutResource = R.layout.d_h
                    viewStub.inflate() as FrameLayout
                } ?: it.findViewById<FrameLayout>(R.id.interaction_fe_full_container)
            } catch (t: Throwable) {
                null
            }
            if (container != null) {
                // The container is returned hidden with GONE, so the caller must make it visible
                // before use.
                ViewVisibilityUtils.setVisibility(View.GONE, container)
            }
            return container
        }
    }
}
