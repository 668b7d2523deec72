/*
 * Builds and shows a bottom sheet where the user picks between the FRIENDS and NO_ONE privacy
 * levels. The constructor inflates the layout once and wires the toggle and option clicks. show4
 * then fills the texts for the inbox or non-inbox entry, syncs the toggle with the current setting
 * and shows the sheet. An option click goes through updatePrivacyLevel, which caches the choice,
 * pushes the new level and reports it through the stored callback only when the level really
 * changed. pendingUpdate decides whether dismissing the sheet also reports the toggle state.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.im.avatarloader.api.IDMAvatarLoader
import com.ss.android.ugc.aweme.im.saas.host.api.friends.IMFriendsService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.concurrent.write

/**
 * With a null context nothing is inflated and every view field stays null.
 */
class PrivacyPermissionSheet(
    private val context: Context?,
    private val fragmentManager: FragmentManager?,
    private val isInbox: Boolean
) {
    private var sheet: TuxSheet? = null
    /**
     * Set by show4. Called on a successful level change and, if pendingUpdate is true, again on
     * dismiss.
     */
    private var onResult: ((Boolean) -> Unit)? = null
    private var sheetScene: EnterSource2? = null
    private var currentValue = false
    /**
     * Set to true by toggle changes and friends clicks, set to false by the inbox click, and set
     * to the current setting in show4. It is read only by the dismiss listener.
     */
    private var pendingUpdate = false
    private val avatarLoader = LazyFactory2.create {
        ServiceLocator14.instance.avatarService5
    }

    // Views
    private var rootView: View? = null
    private var friendsOption: TuxButton? = null
    private var descriptionText: TuxTextView? = null
    private var toggleSwitch: CheckableView? = null
    private var divider: View? = null
    private var optionContainer: LinearLayout? = null
    private var activeIndicator: ActiveIndicator? = null
    private var statusText: TextView? = null
    private var avatarStatusView: AvatarView5? = null
    private var inboxTitleText: TuxTextView? = null
    private var friendsTitleText: TuxTextView? = null
    private var friendsDescText: TuxTextView? = null
    private var footerText: TuxTextView? = null
    /**
     * Gates the status text in show4. Both show4 branches set it to true before that check.
     */
    private var titleShown = false

    init {
        if (context != null) {
            val inflater = ViewUtils5.layoutInflater(context)
            rootView = ViewUtils5.inflate(R.layout.cg1, inflater, null).also { root ->
                friendsOption = root.findViewById(R.id.yb)
                descriptionText = root.findViewById(R.id.y3)
                toggleSwitch = root.findViewById(R.id.ve_)
                divider = root.findViewById(R.id.y2)
                optionContainer = root.findViewById(R.id.zs6)

                val inboxOption = root.findViewById<TuxButton>(R.id.y_)
                val friendsOpt = root.findViewById<TuxButton>(R.id.yh)

                activeIndicator = root.findViewById(R.id.vee)
                statusText = root.findViewById(R.id.yg)
                avatarStatusView = root.findViewById(R.id.user_avatar_activity_status)

                inboxTitleText = root.findViewById(R.id.y6)
                friendsTitleText = root.findViewById(R.id.yc)
                friendsDescText = root.findViewById(R.id.yf)

                val bullet1 = root.findViewById<TextView>(R.id.hkj)
                val bullet2 = root.findViewById<TextView>(R.id.tti)
                footerText = root.findViewById(R.id.x3z)
                // footerText is also the third bullet view, so it receives the bullet character.
                val bullet4 = footerText

                bullet1!!.text = "\u2022"
                bullet2!!.text = "\u2022"
                bullet4!!.text = "\u2022"

                // Checking the toggle picks the friends description for state 1, and unchecking it
                // picks state 2.
                ViewUtils5.setCheckedChangeListener(toggleSwitch) { _, _ ->
                    pendingUpdate = true
                    updateFriendsDescText(if (toggleSwitch?.isChecked() == true) 1 else 2)
                }

                // Tapping the friends row flips the toggle, which fires the listener above.
                ViewUtils5.setClickListener(friendsOption) {
                    toggleSwitch?.toggle()
                }
                ViewUtils5.setClickListener(friendsOpt) {
                    pendingUpdate = true
                    updatePrivacyLevel(true)
                }
                ViewUtils5.setClickListener(inboxOption) {
                    // Choosing the inbox option clears pendingUpdate, so a later dismiss does not
                    // report the toggle state on top of this update.
                    pendingUpdate = false
                    updatePrivacyLevel(false)
                }

                val accountService = ServiceLocator15.instance.accountService2
                val user = accountService.currentUser
                if (user != null) {
                    val loader = avatarLoader.value as IDMAvatarLoader
                    // A missing uid becomes an empty string, and the medium avatar is preferred
                    // over the thumbnail.
                    val uid = user.uid ?: ""
                    val avatar = user.avatarMedium ?: user.avatarThumb
                    loader.loadAvatar(uid, avatar, DMAvatarLoaderParams())
                }

                // State 0 matches neither case in updateFriendsDescText, so the default string
                // pair is used.
                updateFriendsDescText(0)

                // Set rounded corners on divider
                divider!!.background = GradientDrawableBuilder().apply {
                    cornerRadius = DpConverter2.dpToPx(8)
                    defaultColorAttr = R.attr.c6
                }.build(context)
            }
        }
    }

    /**
     * Puts the titles and friends description into the state-1 texts and marks the title as shown.
     */
    fun showNoOneState() {
        titleShown = true
        inboxTitleText!!.setText(R.string.gcx)
        friendsTitleText!!.setText(R.string.gcy)
        updateFriendsDescText(1)
    }

    fun showInboxText(state: Int) {
        // Only states 1 and 2 have their own pair, and every other value falls back to the last
        // pair.
        val (titleRes, linkRes) = when (state) {
            1 -> R.string.gcu to R.string.gct
            2 -> R.string.gcn to R.string.gcm
            else -> R.string.c3k to R.string.c3j
        }
        // The link opens the learn-more screen only when both the route API value and the context
        // are non-null.
        val span = buildLinkText(titleRes, linkRes) {
            val hostApi = IMHostRouteHolder.routeApi.value
            val ctx = context
            if (ctx != null) {
                hostApi?.showLearnMoreWebScreen(ctx)
            }
        }
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // hides the tap highlight.
        inboxTitleText!!.movementMethod = LinkMovementMethod.getInstance()
        inboxTitleText!!.highlightColor = Color.TRANSPARENT
        inboxTitleText!!.text = span
    }

    fun updateFriendsDescText(state: Int) {
        val (titleRes, linkRes) = when (state) {
            1 -> R.string.gd0 to R.string.gcz
            2 -> R.string.gcq to R.string.gcp
            else -> R.string.guh to R.string.gug
        }
        // Tapping the link in the friends description selects the FRIENDS level.
        val span = buildLinkText(titleRes, linkRes) {
            pendingUpdate = true
            updatePrivacyLevel(true)
        }
        friendsDescText!!.movementMethod = LinkMovementMethod.getInstance()
        friendsDescText!!.highlightColor = Color.TRANSPARENT
        friendsDescText!!.text = span
    }

    /**
     * linkRes is a format string that takes the text of bodyRes as its argument. The span runs
     * from the first place that text appears to the end of the full string. For example, a
     * 30-character result with the inserted text at index 20 gets a span over 20..30. A null
     * context returns null, and that null is then assigned as the view text.
     */
    fun buildLinkText(bodyRes: Int, linkRes: Int, onClick: () -> Unit): SpannableString? {
        val ctx = context ?: return null
        val linkText = ctx.resources.getString(bodyRes)
        val fullText = ctx.resources.getString(linkRes, linkText)
        val spannable = SpannableString(fullText)

        val span = ClickableLinkSpan2(onClick, this)
        // If the inserted text is not found, start is -1, setSpan throws, and the text is returned
        // with no link.
        val start = fullText.indexOf(linkText)
        val end = spannable.length
        try {
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Throwable) {
            // a link text missing from the full text leaves it without a span
        }
        return spannable
    }

    /**
     * Builds a new sheet around the single inflated rootView each time it is called.
     */
    fun buildSheet(): TuxSheet {
        val builder = SheetConfig7(false, 0)
        builder.sheet.contentView = rootView
        builder.state = 1
        val tuxSheet = builder.sheet
        tuxSheet.cancelable = true
        // On dismiss, the toggle state is reported only if pendingUpdate is still true. The scene
        // is then cleared and the avatar status view is destroyed and dropped, so it stays null
        // for any later show.
        tuxSheet.onDismissListener = {
            if (pendingUpdate) {
                onResult?.invoke(toggleSwitch?.isChecked() == true)
            }
            sheetScene = null
            currentValue = false
            avatarStatusView?.destroy()
            avatarStatusView = null
        }
        tuxSheet.navActions = ModelBuilder().apply {
            addFooters(TuxIconConfig().apply {
                applyDefaults()
                iconResource = R.raw.icon_x_mark_small
                contentDescription = context?.resources?.getString(R.string.b1k) ?: ""
                // Dismisses through the sheet field, which show4 assigns right after building.
                onIconView = {
                    sheet?.dismiss()
                }
            })
        }
        tuxSheet.alignment = null
        return tuxSheet
    }

    /**
     * The choice is written under the cache write lock with the current time before the update is
     * sent. oldLevel is read first so the callback fires only on success with a real change. For
     * example, FRIENDS with flag false becomes NO_ONE and reports false, while FRIENDS with flag
     * true reports nothing.
     */
    fun updatePrivacyLevel(flag: Boolean) {
        val privacySettings = IMAlveVexApi.instance.getPrivacySettings()
        val oldLevel = IMAlveVexApi.instance.getPrivacySettings().getCurrentLevel()
        val cacheKey = PrivacyCacheKey.forCurrentUser()
        PrivacyStatusCache.lock.write {
            PrivacyStatusCache.cache[cacheKey] = CacheData(flag, System.currentTimeMillis())
        }
        val newLevel = if (flag) PrivacyLevel.FRIENDS else PrivacyLevel.NO_ONE
        privacySettings.updateLevel(newLevel) { success ->
            if (success && oldLevel != newLevel) {
                onResult?.invoke(flag)
            }
        }
        // refresh is called right after updateLevel is issued, without waiting for its callback.
        privacySettings.refresh()
    }

    /**
     * Hides the friends row and stores the scene and callback before filling in any text.
     */
    fun show4(cb: (Boolean) -> Unit) {
        ViewUtils5.setVisibility(friendsOption, View.GONE)
        sheetScene = EnterSource2.INBOX_TITLE
        onResult = cb

        if (isInbox) {
            showNoOneState()
        } else {
            ViewUtils5.setViewVisibility(footerText, View.VISIBLE)
            ViewUtils5.setViewVisibility(friendsDescText, View.VISIBLE)

            titleShown = true
            val service: IMFriendsService? = IMFriendsServiceProvider.providerFriendsService
            // The friends link text (state 1) is used only when the friends service exists and is
            // enabled. Otherwise a plain string is set.
            if (service != null && service.isFriendsEnabled()) {
                showInboxText(1)
            } else {
                inboxTitleText!!.setText(R.string.c3l)
            }
            friendsTitleText!!.setText(R.string.gcv)
            friendsDescText!!.setText(R.string.gcw)
        }

        // The current setting drives the indicator, the status text, the toggle and pendingUpdate.
        // An already-active setting is therefore reported on dismiss even with no interaction.
        val isActive = IMAlveVexApi.instance.getPrivacySettings().isEnabled()
        activeIndicator!!.setActive(isActive)
        if (titleShown) {
            val statusRes = if (isActive) R.string.c3m else R.string.c3i
            statusText!!.setText(statusRes)
        }
        toggleSwitch!!.setChecked(isActive)
        // pendingUpdate is assigned after setChecked, so its final value is isActive whatever the
        // checked listener did.
        pendingUpdate = isActive

        val dialog = buildSheet()
        // The sheet is stored before showing so that the close icon can dismiss it.
        sheet = dialog
        val manager = fragmentManager
        // With no fragment manager the sheet is built and stored but never shown.
        if (manager != null) {
            dialog.show(manager, "")
        }
    }
}
