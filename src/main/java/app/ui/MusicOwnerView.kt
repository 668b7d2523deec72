/*
 * Renders the owner row for a piece of music. bindOwners takes the first entry of the owner list
 * and, depending on whether it is an uncertain owner and how many entries there are, either hides
 * the row or fills the avatar, name, verified badge, a subtitle formatted with the count of the
 * remaining owners, the expand icon and the follow button. Child views are looked up once in init,
 * and every binding step tolerates their absence through safe calls. The followed flag persists
 * across bindOwners calls, and onMeasure caps the width of the first child.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.ui.click.ClickDispatcher
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo
import com.ss.android.ugc.aweme.music.model.UncertMusicOwnerInfo
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS40S0500000_24
import kotlin.jvm.internal.AwS551S0100000_24
import kotlin.jvm.internal.AwS586S0100000_24

class MusicOwnerView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Set to true the first time the follow button is shown and never reset here, which is what
     * makes later binds keep the button even after the follow status moves away from 0 or 4.
     */
    @JvmField
    var followed: Boolean = false
    @JvmField
    var iconView: TuxIconView? = null
    @JvmField
    var music: Music? = null
    @JvmField
    var followButton: FollowButtonView? = null
    @JvmField
    var subtitleView: TuxTextView? = null
    @JvmField
    var avatarView: AvatarView? = null
    @JvmField
    var ownerContainer: LinearLayout? = null
    @JvmField
    var verifiedIcon: ImageView? = null
    @JvmField
    var nameView: TuxTextView? = null
    @JvmField
    var artistLabel: Int = 0
    @JvmField
    var behindTheSongVideoType: Int = 0

    /**
     * Reads back whatever setMusicOwnerDisplayName last wrote; null when the name view was not
     * found during init.
     */
    fun getMusicOwnerDisplayName(): String? {
        val text: CharSequence? = nameView?.text
        return text?.toString()
    }

    /**
     * Stores music first, even when the row ends up hidden, then branches on the first owner;
     * after the guard, exactly one branch runs: a single known owner, several known owners, or
     * several uncertain owners.
     */
    fun bindOwners(list: List<MusicOwnerInfo>?, fragmentManager: FragmentManager?, music: Music?) {
        this.music = music
        val currentMusicOwnerInfo: MusicOwnerInfo? = if (list != null) {
            ListUtils.getOrNull(0, list) as MusicOwnerInfo?
        } else {
            null
        }
        // True for any first entry that is not an UncertMusicOwnerInfo, including a null one; the
        // null case is caught by the guard below.
        val toAweme = currentMusicOwnerInfo !is UncertMusicOwnerInfo
        // Hides the row when the list, its first entry or the fragment manager is missing, or when
        // the first owner is uncertain and alone, e.g. a one-element list holding an
        // UncertMusicOwnerInfo.
        if (list == null || currentMusicOwnerInfo == null || fragmentManager == null || (!toAweme && list.size < 2)) {
            // The previous visibility is captured before the change so the helper receives both
            // the old and the new state.
            val oldVisibility = visibility
            visibility = View.GONE
            AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.GONE, this)
            return
        }
        val oldVisibility = visibility
        visibility = View.VISIBLE
        AttachInfoRecomputeHelper.animateVisibility(oldVisibility, View.VISIBLE, this)
        // The click action captures the full list, the first owner, the music, this view and the
        // fragment manager as they are in this bind call.
        val ownerClickAction = AwS40S0500000_24(list, currentMusicOwnerInfo, music, this, fragmentManager, 33)
        // A touch listener is installed on the container first, then a ClickDispatcher wrapping
        // the action is handed to ViewUtils.post with it; both steps are skipped when the
        // container is missing.
        ownerContainer?.let { ViewTouchUtils.setTouchListenerWithHandler(it, null) }
        ownerContainer?.let { ViewUtils.post(ClickDispatcher(ownerClickAction, 13), it) }
        // Single known owner: avatar and name without subtitle or expand icon, plus the follow
        // button when the owner qualifies.
        if (list.size == 1 && toAweme) {
            val avatar = currentMusicOwnerInfo.avatar
            if (avatar != null) {
                avatarView?.loadWithOptions(ToImageUrlModels.toImageUrlModel(avatar))
            }
            setMusicOwnerDisplayName(currentMusicOwnerInfo.nickName ?: "")
            subtitleView?.let { ViewHider.hide(it) }
            iconView?.let { ViewHider.hide(it) }
            avatarView?.let { ViewHider.show(it) }
            if (currentMusicOwnerInfo.verified) {
                verifiedIcon?.let { ViewHider.show(it) }
            } else {
                verifiedIcon?.let { ViewHider.hide(it) }
            }
            // the follow button is offered while the owner is not followed yet, and kept once shown
            if (MusicOwnerUtils.followable(currentMusicOwnerInfo) &&
                (currentMusicOwnerInfo.followStatus == 0 || currentMusicOwnerInfo.followStatus == 4 || followed)
            ) {
                followed = true
                followButton?.let { ViewHider.show(it) }
                // Status 1 clears the button's touch listener; any other status, including null,
                // installs one through ViewTouchUtils.
                if (currentMusicOwnerInfo.followStatus == 1) {
                    followButton?.setOnTouchListener(null)
                } else {
                    followButton?.let { ViewTouchUtils.setTouchListenerWithHandler(it, null) }
                }
                followButton?.setDataChangeListener(AwS586S0100000_24(this, 15))
                // A User is assembled from the owner info only to build the button state; null
                // follow and follower statuses fall back to 0.
                val user = User()
                user.setUid(currentMusicOwnerInfo.uid)
                user.setSecUid(currentMusicOwnerInfo.secUid)
                user.setNickname(currentMusicOwnerInfo.nickName)
                user.setFollowStatus(currentMusicOwnerInfo.followStatus ?: 0)
                user.setFollowerStatus(currentMusicOwnerInfo.followerStatus ?: 0)
                user.setPrivateAccount(currentMusicOwnerInfo.isPrivateAccount)
                followButton?.let {
                    val stateBuilder = UserProfileStateBuilder(user)
                    stateBuilder.followMode = Mode.NORMAL
                    stateBuilder.lifecycleOwner = FollowStatusMapper.fromContext(getContext())
                    stateBuilder.extraParams = MapUtils.mapOf(false to 52, true to 52)
                    it.bindState(stateBuilder.build())
                }
                followButton?.setTracker(AwS551S0100000_24(this, 18))
                // Returns early so the hide call after this block only runs when the owner is not
                // offered a follow button.
                return
            }
            followButton?.let { ViewHider.hide(it) }
        } else if (list.size > 1 && toAweme) {
            val avatar = currentMusicOwnerInfo.avatar
            if (avatar != null) {
                avatarView?.loadWithOptions(ToImageUrlModels.toImageUrlModel(avatar))
            }
            setMusicOwnerDisplayName(currentMusicOwnerInfo.nickName ?: "")
            avatarView?.let { ViewHider.show(it) }
            if (currentMusicOwnerInfo.verified) {
                verifiedIcon?.let { ViewHider.show(it) }
            } else {
                verifiedIcon?.let { ViewHider.hide(it) }
            }
            subtitleView?.let { ViewHider.show(it) }
            subtitleView?.text = getContext()?.resources?.getString(R.string.lax, list.size - 1) ?: ""
            iconView?.let { ViewHider.show(it) }
            followButton?.let { ViewHider.hide(it) }
        } else if (list.size > 1 && !toAweme && currentMusicOwnerInfo is UncertMusicOwnerInfo) {
            avatarView?.let { ViewHider.hide(it) }
            setMusicOwnerDisplayName(currentMusicOwnerInfo.name ?: "")
            verifiedIcon?.let { ViewHider.hide(it) }
            subtitleView?.let { ViewHider.show(it) }
            subtitleView?.text = getContext()?.resources?.getString(R.string.lax, list.size - 1) ?: ""
            iconView?.let { ViewHider.show(it) }
            followButton?.let { ViewHider.hide(it) }
        }
    }

    fun setArtistLabel(value: Int) {
        this.artistLabel = value
    }

    fun setBehindTheSongVideoType(value: Int) {
        this.behindTheSongVideoType = value
    }

    /**
     * requestLayout follows the text change so onMeasure runs again and recomputes the capped
     * width for the new name.
     */
    private fun setMusicOwnerDisplayName(displayName: String) {
        nameView?.setText(displayName)
        nameView?.requestLayout()
    }

    /**
     * With no child this is plain LinearLayout measuring; otherwise the first child is measured
     * once with the parent's specs and again with its width capped before the parent measures
     * itself.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (getChildAt(0) == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // Example: if the screen is 1080 px and 168dp converts to 504 px, the cap is 576 px,
            // so a child that first measured 700 px is remeasured with AT_MOST 576.
            measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec)
            val child = getChildAt(0)
            // limit the content width to the screen width minus 168dp
            child.measure(
                View.MeasureSpec.makeMeasureSpec(
                    Math.min(
                        getChildAt(0).measuredWidth,
                        ViewVisibility.getScreenWidth(getContext()) - DimenUtils.dpToPx(DpConverter.convert(168))
                    ),
                    View.MeasureSpec.AT_MOST
                ),
                getChildAt(0).measuredHeight
            )
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Inflates the layout into this view; the child lookups happen only when the inflated root is
     * a LinearLayout, otherwise every view field stays null and the safe calls in bindOwners do
     * nothing.
     */
    init {
        val contentView = ViewUtils.inflate(R.layout.duq, ViewUtils.layoutInflater(context), this)
        if (contentView is LinearLayout) {
            ownerContainer = contentView.findViewById(R.id.o_8) as LinearLayout?
            nameView = contentView.findViewById(R.id.o__) as TuxTextView?
            subtitleView = contentView.findViewById(R.id.o_9) as TuxTextView?
            avatarView = contentView.findViewById(R.id.o_0) as AvatarView?
            followButton = contentView.findViewById(R.id.o_6) as FollowButtonView?
            iconView = contentView.findViewById(R.id.o_7) as TuxIconView?
            verifiedIcon = contentView.findViewById(R.id.oaj) as ImageView?
        }
    }
}
