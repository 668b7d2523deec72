/*
 * Chooses an avatar ring and a publish badge for each story state, using the state's subtype and a
 * distribution-status entry looked up once by the model's source. buildRing sends four state types
 * to buildStyledBadge with different width, color and token arguments. getBadgeConfig runs an
 * ordered chain of checks that ends in buildIconBadge, and getIconStyle colors that badge by
 * action type and skylight scene. The lambdas it builds read sbAfter and the state when they are
 * invoked, not when they are built.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import com.ss.android.ugc.tiktok.lite.R

class PublishBadgeProvider(val model: StoryCellParams?) : StoryPresenter() {

    var sbAfter: LinearGradient? = null
    var rightPadding: Float? = null
    var addType: Float? = null
    var gradientDrawableCacheIcon: Drawable? = null
    var borderWidthDpCache: Drawable? = null
    var colorResCreate: Drawable? = null
    var extra: GestureDetector? = null
    /**
     * Resolved once, at construction. A null model or source falls back to InboxEntryType.DEFAULT,
     * and an entry that is not an EnterSource2 gives null, which every later use reads through
     * safe calls as no entry.
     */
    val navExtra: EnterSource2? =
        StoryDistributionServiceProxy.distributionService
            .getDistributionStatus()
            .getBySource(model?.source ?: InboxEntryType.DEFAULT) as? EnterSource2

    override val config: BadgeMarker? get() = model

    companion object {
        fun buildStyledBadge(
            builder: PublishBadgeProvider,
            state: StoryStateBase,
            bubbleGradientTl: Int? = null,
            borderWidthDpCache: Int? = null,
            fast: Boolean = false,
            filterTemplate: AvatarMeta? = null,
        ): AvatarRingConfig {
            val story = state.anchorModel
            val mapped = story?.openSource
            // With fast set, the ring gradient is a lambda that reads the provider's sbAfter when
            // invoked, so later assignments show; otherwise no gradient is passed.
            val icon = if (fast) ({ builder.sbAfter }) else null
            val badge_shown = filterTemplate != null
            // A null mapped differs from DEFAULT, so a state with no anchor model and unconsumed
            // exactly true still makes lottieWeight true. sizeDpForState needs no anchor model and
            // unconsumed false or null.
            val lottieWeight = { mapped != InboxEntryType.DEFAULT && state.unconsumed == true }
            val sizeDpForState = { mapped == null && state.unconsumed != true }
            val ringToken = { story?.openSource ?: builder.model?.source }
            return AvatarRingConfig(
                AvatarNodeActive(
                    AvatarRingUiData(
                        widthDp = bubbleGradientTl,
                        color = borderWidthDpCache,
                        orientationProvider = icon,
                        slopGradientPrefix = lottieWeight,
                        lottiePre = sizeDpForState,
                        lottiePost = ringToken,
                        token = filterTemplate,
                        cardColorRes = badge_shown,
                    )
                )
            )
        }
    }

    override fun buildRing(state: StoryStateKey): AvatarRingConfig? {
        // Throws ClassCastException for a state that is not a StoryStateBase; subtypes other than
        // the four below get no ring.
        val s = state as StoryStateBase
        return when {
            s is StoryUnconsumedState -> buildStyledBadge(
                this,
                s,
                bubbleGradientTl = Color.BLACK,
                borderWidthDpCache = null,
                fast = true,
                filterTemplate = navExtra?.lottieSource,
            )

            // The consumed color falls back to R.attr.za when navExtra or its color res is null.
            s is StoryConsumedState -> buildStyledBadge(
                this,
                s,
                bubbleGradientTl = null,
                borderWidthDpCache = navExtra?.hasConsumedStoryColorRes ?: R.attr.za,
                fast = false,
                filterTemplate = null,
            )

            s is SelfUploadingState -> buildStyledBadge(
                this,
                s,
                bubbleGradientTl = Color.BLACK,
                borderWidthDpCache = null,
                fast = true,
                filterTemplate = navExtra?.lottieSource,
            )

            s is SelfUploadFailState -> buildStyledBadge(
                this,
                s,
                bubbleGradientTl = null,
                borderWidthDpCache = R.attr.z2,
                fast = false,
                filterTemplate = null,
            )

            else -> null
        }
    }

    override fun getBadgeConfig(state: StoryStateKey): AvatarBadgeConfig? {
        val s = state as StoryStateBase
        val showMask = s.unconsumed == true && s is SpecialState
        // Order matters here. The mask check wins first, and the sub-icon case comes before the
        // publish-entry checks, so an unconsumed-type state whose unconsumed flag is not true and
        // whose anchor has the badge enabled gets a sub icon even when the publish entry is off.
        return when {
            showMask -> null
            s.unconsumed != true && s.anchorModel?.badgeEnabled == true && s is StoryUnconsumedState -> buildIconBadge(
                s,
                AvatarActionType.SUB_ICON,
            )

            // showPublishEntry must be exactly true; a missing navExtra counts as off.
            navExtra?.showPublishEntry != true -> null
            // hidePublishBadge suppresses the badge for every state except a failed upload.
            navExtra?.hidePublishBadge == true && s !is SelfUploadFailState -> null
            // A failed upload keeps the badge, but with action type NONE instead of CREATE_ICON.
            s.unconsumed == true -> buildIconBadge(
                s,
                if (s !is SelfUploadFailState) AvatarActionType.CREATE_ICON else AvatarActionType.NONE
            )

            else -> {
                val builder = StringBuilderUtils.newBuilder()
                    .append("getBadgeConfig: state: ")
                    .append(s)
                    .append(", unReadNum: ")
                StringBuilderUtils.release(builder.append((s as? StoryUnconsumedState)?.type))
                null
            }
        }
    }

    override fun getBadgeKind(state: StoryStateKey): BadgeKindResult? {
        val s = state as StoryStateBase
        // Gives the PUBLISH kind only when unconsumed is exactly true and the state is neither
        // ExtraState nor SpecialState.
        return if (s.unconsumed != true || s is ExtraState || s is SpecialState) null
        else BadgeKindResult(BadgeKind.PUBLISH)
    }

    /**
     * Every provider closes over the state and this provider, and the icon style is built only
     * once a Context is supplied, so values are read when the badge is drawn.
     */
    fun buildIconBadge(state: StoryStateBase, actionType: AvatarActionType): AvatarBadgeConfig {
        return AvatarBadgeConfig(
            AvatarNodeActive(
                AvatarBadgeUiData(
                    layout = BadgeLayoutConfig.END,
                    strokeWidthDp = AvatarSize2(
                        dpSize = { state.unconsumed },
                        iconResolver = { state.reviewStoryPlaying },
                    ),
                    borderWidthDp = AvatarSize2(
                        dpSize = { null },
                        iconResolver = { null },
                    ),
                    actionTypeProvider = { null },
                    orientationProvider = { sbAfter },
                    getIconStyle = { context: Context -> getIconStyle(context, actionType) },
                    baseVisible = true,
                    overlayVisible = true,
                    actionBadgeVisibleProvider = { state.storyChanged },
                    kind = "icon",
                )
            )
        )
    }

    /**
     * Color priority: SUB_ICON always takes R.attr.n_, then a skylight scene takes R.attr.a0r, and
     * otherwise the gradient colors come from the distribution status for the given context. The
     * corner radius is set in every branch.
     */
    fun getIconStyle(context: Context, actionType: AvatarActionType): GradientDrawableBuilder {
        return GradientDrawableBuilder().apply {
            if (actionType == AvatarActionType.SUB_ICON) {
                colorRes = R.attr.n_
            } else if (isInSkylight()) {
                colorRes = R.attr.a0r
            } else {
                gradientColors = StoryDistributionServiceProxy.distributionService
                    .getDistributionStatus()
                    .getColorRes(context)
            }
            cornerRadii = Float.MAX_VALUE
        }
    }

    fun isInSkylight(): Boolean {
        val history = listOf(
            InboxEntryType.FYP_SKYLIGHT,
            InboxEntryType.FOLLOW_SKYLIGHT,
            InboxEntryType.INBOX_TOP_LIST,
        )
        val type = when (model?.source) {
            InboxEntryType.FYP_SKYLIGHT -> "fyp"
            InboxEntryType.FOLLOW_SKYLIGHT -> "follow"
            InboxEntryType.INBOX_TOP_LIST -> "inbox"
            else -> null
        }
        // Both conditions must hold: isMergeBtnSceneAllowed must allow the scene string, and the
        // source must be one of the three listed. For example, FOLLOW_SKYLIGHT checks "follow",
        // while any other source passes null and fails the list check.
        return isMergeBtnSceneAllowed(type) && model?.source in history
    }
}
