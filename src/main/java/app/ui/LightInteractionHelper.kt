/*
 * Maps page sources to light-interaction resource names according to the value of
 * LightInteractionTypeV1, and dresses a RelationButton with a label and tap action when the named
 * common resource is available. In the three feature gates, 0 turns the feature off, 1 allows only
 * heart resources, and 2 allows heart and say_hi. bindLightInteractionButton first reports whether
 * the resource was found, on a sampled basis and once per key, and reports the load result. It
 * then installs a ButtonTextConfig through a UserCardViewState and sets a FollowMutualHandler
 * listener. hasCommonResource checks a lazily loaded key set, while handleCommonResourceClick
 * shows a remind tip through the IM service.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.lightinteract.impl.serviceimpl.LightInteractionManager
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.reminduser.api.IRemindUsersViewHelper
import com.ss.android.ugc.aweme.im.strategy.commonresource.LightInteractionCommonResource
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton
import com.ss.android.ugc.aweme.services.findSAFExpLifecycleOwner
import java.io.Serializable
import kotlin.text.a0

/**
 * Helper object that manages light-interaction behaviour for user list cells.
 *
 * It decides whether a light-interaction resource (e.g. "say_hi" / "heart") should be
 * shown on a follow button and what action to fire when the user clicks it.
 */
object LightInteractionHelper : NudgeChecker {

    // Lazy-initialised localised string resource id
    @JvmField
    val titleResId: LazyVar = LazyFactory2.create(ButtonLabelResIdProvider())

    // Lazily loaded set of keys that have a common resource
    @JvmField
    val commonResourceNames: LazyVar = LazyFactory2.create(CommonResourceKeysProvider())

    // ─── Feature gates ────────────────────────────────────────────────────────

    /** Master switch for the whole feature. */
    @JvmStatic
    fun isEnabled(): Boolean =
        LightInteractionTypeV1.getValue() != 0

    /**
     * Basic tier – heart-style resources.
     * true for type 1 and type 2
     */
    override fun isBasicEnabled(): Boolean {
        // Type 2 passes both this check and isAdvancedEnabled, so it unlocks heart and say_hi
        // resources together; any other non-zero value enables the feature but neither tier.
        val type = LightInteractionTypeV1.getValue()
        return type == 1 || type == 2
    }

    /**
     * Advanced tier – say-hi resources.
     */
    override fun isAdvancedEnabled(): Boolean =
        LightInteractionTypeV1.getValue() == 2

    // ─── Resource-name resolution ─────────────────────────────────────────────

    /**
     * Maps a page source string to the corresponding light-interaction
     * resource name, or null if no resource should be shown for that source.
     */
    override fun resolveResourceName(source: String): String? {
        // A type of 0 returns null here; type 1 with "friend_tab" passes this check but still gets
        // null because that branch needs the advanced tier, while "video_like_list" gets
        // "heart_like_v1".
        if (!isEnabled()) return null
        return when (source) {
            "activity_aggregation_page_like",
            "video_like_list" ->
                if (isBasicEnabled()) "heart_like_v1" else null

            "activity_aggregation_page_like_comment" ->
                if (isBasicEnabled()) "heart_v1" else null

            "activity_aggregation_page_fav" ->
                if (isBasicEnabled()) "heart_favourite_v1" else null

            "activity_aggregation_page_repost",
            "repost_list" ->
                if (isAdvancedEnabled()) "say_hi_repost_v1" else null

            "friend_tab",
            "profile_viewer_page",
            "video_view_list" ->
                if (isAdvancedEnabled()) "say_hi_sticker_v1" else null

            else -> null
        }
    }

    // ─── Width-fit check ──────────────────────────────────────────────────────

    /**
     * Returns true when [text] rendered with a TUX view at 10sp fits within [maxWidthPx].
     */
    @JvmStatic
    fun fitsWidth(context: Context, maxWidthPx: Int, text: String): Boolean {
        val tv = TuxTextView(context)
        tv.setTextSizeSp(10f)
        tv.setText(text)
        // Both measure specs are UNSPECIFIED, so measuredWidth is the text's natural width with no
        // constraint from a parent; a new view is created on every call.
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // A width exactly equal to maxWidthPx counts as fitting, while a negative maxWidthPx
        // rejects any text with a positive width.
        return tv.measuredWidth <= maxWidthPx
    }

    // ─── Common-resource (say_hi) handling ───────────────────────────────────

    /** Builds the key used to look up a common resource. */
    @JvmStatic
    fun buildResourceKey(
        noticeId: String,
        userId: String,
        fromPath: String,
        enterFrom: String,
        carrierId: String
    ): String = buildString {
        // Joins the five parts with underscores in argument order, e.g. ("n1", "u2", "feed",
        // "push", "c9") gives "n1_u2_feed_push_c9".
        append(noticeId).append('_').append(userId).append('_')
        append(fromPath).append('_').append(enterFrom).append('_').append(carrierId)
    }

    override fun hasCommonResource(
        noticeId: String,
        resourceName: String,
        userId: String,
        fromPath: String,
        enterFrom: String
    ): Boolean {
        if (!isEnabled()) return false
        // The arguments fill buildResourceKey's slots by position, so the key reads
        // noticeId_resourceName_userId_fromPath_enterFrom.
        val key = buildResourceKey(noticeId, resourceName, userId, fromPath, enterFrom)
        // The lazy set is read only after the feature check passes; it is cast to a Set and
        // matched against the exact key string.
        return (commonResourceNames.value as Set<*>).contains(key)
    }

    override fun handleCommonResourceClick(
        resourceName: String,
        noticeId: String,
        context: Context,
        isFollowing: Boolean,
        listener: String,
        recorderState: Map<String, String>,
        anchorView: View
    ) {
        // Returns without showing anything when the feature is off or when the manager holds no
        // resource under resourceName.
        if (!isEnabled()) return
        val resource: LightInteractionCommonResource =
            LightInteractionManager.instance.getCommonResource(resourceName) ?: return

        val helper: IRemindUsersViewHelper = IMServiceProvider.getIMService(false)
            .getImChatService()
            .getRemindHelper()
        // A missing "enter_from" entry is passed as an empty string; the callback receives the
        // resolved resource together with the remaining arguments.
        helper.showTip(
            context,
            recorderState["enter_from"] ?: "",
            isFollowing,
            CommonResourceTipCallback(
                resource, listener, anchorView,
                context, isFollowing, noticeId, recorderState
            )
        )
    }

    // ─── Follow-button binding ────────────────────────────────────────────────

    /**
     * Decorates [button] with a light-interaction follow UI.
     *
     * @return true if the light-interaction state was applied.
     */
    override fun bindLightInteractionButton(
        noticeId: String?,
        button: RelationButton,
        resourceName: String,
        logParams: Map<String, String>?,
        relationSource: String,
        targetUser: User,
        canonicalUid: String?,
        isFollowing: Boolean,
        stickerComponent: AttachmentComponent?,
        preferredDuration: Int?,
        referenceVideo: Serializable?,
        lifecycleOwner: LifecycleOwner?,
        wordingReporter: kotlin.jvm.functions.Function0<kotlin.Unit?>?
    ): Boolean {
        // A disabled IM setting returns false before any reporting and leaves the button as it
        // was.
        if (IMServiceProvider.getSettings().isDisabled()) return false

        val resource = LightInteractionManager.instance.getCommonResource(resourceName)
        // A null noticeId becomes "", so all bindings without a notice id share one deduplication
        // key for the hit report.
        val exposureKey = noticeId ?: ""
        val resourceExists = resource != null

        // --- Sampled report of whether the resource was hit, once per key ---
        val sampleRate = CommonResourceHitSampling.sampleRate
        // A negative rate disables the hit event; otherwise the event is sent only when the
        // SampleRandom draw is below the rate.
        if ((sampleRate.value as Number).toInt() >= 0 &&
            SampleRandom(100000, 0).nextInt() < (sampleRate.value as Number).toInt()
        ) {
            val reportedKeys = CommonResourceHitReporter.reportedKeys
            // reportedKeys records the exposure keys that have already reported, so each key sends
            // common_resource_hit_result at most once while the collection holds it.
            if (!reportedKeys.contains(exposureKey)) {
                reportedKeys.add(exposureKey)
                ReportEnvironment.instance.prepare()
                EventReporter.onEvent(
                    "common_resource_hit_result",
                    mapOf(
                        "is_hit" to resourceExists.toString(),
                        "light_interaction_name" to resourceName,
                        "from_path" to relationSource
                    )
                )
            }
        }

        // Unlike the sampled event, the load result is reported on every call that gets past the
        // settings check, for hits and misses alike.
        ServiceManager.get().getService(IDMResourceLoadService::class.java).getLoadReporter()
            .reportLoadResult(
                "light_interaction_common_resource",
                resourceName,
                relationSource,
                resource != null,
                null,
                null
            )
        // Both reports have already run, so a miss is still recorded even though the button is
        // left unchanged.
        if (resource == null) return false

        val tracker = button.tracker
        // The tracker is optional; its result is kept only when it is a UserRelationTrackInfo,
        // otherwise FollowMutualHandler receives null.
        val trackInfo = tracker?.invoke()
        val userTrackInfo = trackInfo as? UserRelationTrackInfo
        val context = button.context
        // Layout width minus horizontal padding, e.g. 200 px with 12 px on each side gives 176; a
        // MATCH_PARENT or WRAP_CONTENT width makes this negative, so the formatted label never
        // fits.
        val availableWidth = button.layoutParams.width - button.paddingLeft - button.paddingRight

        // --- Resolve the text label (emoji) ---
        val buttonText: String? = when {
            // The label is null when the feature is off; the branches are tried in order, so the
            // say_hi check runs before the heart check.
            !isEnabled() -> null
            a0.LJJIIJZLJL(resourceName, "say_hi", false) -> {
                // The string resource is formatted with the symbol as its argument; when the
                // result is wider than availableWidth, only the symbol itself is used.
                val label = context.resources.getString((titleResId.value as Number).toInt(), "\uD83D\uDC4B")
                if (fitsWidth(context, availableWidth, label)) label else "\uD83D\uDC4B"
            }
            a0.LJJIIJZLJL(resourceName, "heart", false) -> {
                val label = context.resources.getString((titleResId.value as Number).toInt(), "\u2665\uFE0F")
                if (fitsWidth(context, availableWidth, label)) label else "\u2665\uFE0F"
            }
            else -> null
        }

        // A null uid makes the action below a no-op, but the button is still bound.
        val uid = targetUser.uid
        val nickname = targetUser.nickname
        // Reference videos of aweme type 230 are sent without the attachment component
        val attachment =
            if (referenceVideo is BaseContent.ReferenceVideo && referenceVideo.refVideoAwemeType == 230) {
                null
            } else {
                stickerComponent
            }

        // --- Build the action that fires when the resource is tapped ---
        val action: () -> Unit =
            if (isEnabled() && uid != null) {
                // The send action is only constructed here and is not run; it captures the button,
                // attachment and identifiers so that a later tap can send the interaction.
                LightInteractionSendAction(
                    button.context,
                    button,
                    attachment,
                    referenceVideo,
                    preferredDuration,
                    resourceName,
                    noticeId,
                    relationSource,
                    uid,
                    canonicalUid,
                    nickname,
                    logParams,
                    wordingReporter
                )
            } else {
                ({ })
            }

        val followingBtn = ButtonTextConfig(buttonText, action)

        // The label and action are stored in extraParams under FollowStatus.FOLLOW_MUTUAL, which
        // ties them to that follow status.
        val reactState = UserCardViewState(targetUser).apply {
            // When no lifecycle owner is passed in, one is looked up from the button.
            this.lifecycleOwner = lifecycleOwner ?: findSAFExpLifecycleOwner(button, null)
            this.source = ButtonScene.MESSAGE
            extraParams.putAll(
                mapOf(FollowStatus.FOLLOW_MUTUAL to followingBtn)
            )
            lightInteractionFlag = isFollowing
        }.build()

        button.bindCallback(reactState)
        // FollowMutualHandler receives the lifecycleOwner argument as passed, which may be null,
        // not the fallback resolved for the view state.
        button.listener.setDataChangeListener(
            FollowMutualHandler(
                lifecycleOwner, button, targetUser,
                canonicalUid, relationSource, resourceName,
                userTrackInfo
            )
        )

        // Returns true whenever a resource was found, even when isEnabled is false; in that case
        // the button gets a null label and a no-op action.
        return true
    }
}
