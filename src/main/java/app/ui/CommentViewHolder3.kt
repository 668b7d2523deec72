/*
 * Binds a pinned comment message into an expandable text view with an optional avatar, then adds a
 * clickable suffix of badge placeholders after the text. bind stores the card's content in
 * originText and starts avatar and background-image loads. It then rebuilds the displayed text as
 * originText plus the suffix. updateSuffix picks badges from the session type and settings, and
 * runs before that rebuild so the appended suffix is current. onImageReady later adds a gift icon
 * to originText and rebuilds the text the same way, so originText is state shared by both paths.
 */
package app.ui

import app.listener.HolderClickListener
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting
import com.bytedance.android.livesdk.livesetting.gift.LivePSMGiftIconSpaceFixSetting
import com.bytedance.android.livesdk.model.message.CommentsMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Intrinsics

class CommentViewHolder3(view: View, host: MessageContext3?, isEmbedded: Boolean) : PinnedMessageBaseHolder(view, host), ImageReadyListener {

    /**
     * Last content set by bind. onImageReady edits its spans in place, which only happens when it
     * is a Spannable, then sets it again as origin text.
     */
    var originText: CharSequence? = null
    val ExpandableTextView7_text: ExpandableTextView7
    val AvatarView6_jpj: AvatarView6?
    val contentView: ExpandableTextView7

    init {
        ExpandableTextView7_text = view.findViewById<ExpandableTextView7>(R.id.text)
        AvatarView6_jpj = view.findViewById<AvatarView6>(R.id.jpj)
        contentView = ExpandableTextView7_text

        // Taps on the avatar are debounced. The avatar view is nullable, so every use of it
        // tolerates its absence.
        ViewClickBinder.setDebouncedClickListener(HolderClickListener(this, 9), this.AvatarView6_jpj)

        this.AvatarView6_jpj?.setOnLongClickListener(HolderLongClickListener(this, 0))

        // One mutable box is shared by the span listener and the text long-click listener, so both
        // read the same source value.
        val sourceRef = ValueBox<String>()
        sourceRef.element = "comment"
        val m = CommentMovementMethod()

        m.spanListener = CommentSpanListener(sourceRef)

        this.ExpandableTextView7_text.setMovementMethod(m)
        this.ExpandableTextView7_text.setStateChangedListener(this.stateChangedListener)
        this.ExpandableTextView7_text.setOnLongClickListener(TextLongClickListener(this, sourceRef))

        superBadge.attach(SuperBadgeListener(this))

        pinBadge.attach(PinBadgeListener(this))

        // Only non-embedded rows get this background and font weight. The weight comes from the
        // anchor or audience setting, depending on the host's role, and a value of zero or below
        // keeps the default weight.
        if (!isEmbedded) {
            view.setBackground(DrawableUtils3.getDrawable(itemView.getContext(), R.drawable.e3a))
            val messageContext = this.host
            if (messageContext != null && messageContext.isFontWeightEnabled) {
                val set = if (messageContext.isAnchor) {
                    LivePublicScreenUiConfigAnchorTextFontWeightSetting.getValue()
                } else {
                    LivePublicScreenUiConfigAudienceTextFontWeightSetting.getValue()
                }
                if (set > 0) {
                    contentView.setFontWeight(set)
                }
            }
        }

        // 5 is View.TEXT_DIRECTION_LOCALE, so direction follows the locale rather than the first
        // strong character of the comment.
        this.ExpandableTextView7_text.setTextDirection(5)
    }

    /**
     * Refreshes badge state and replaces the text view's suffix. Hidden settings produce a single
     * super-badge placeholder and hide the live badge. Otherwise the report badge gets the
     * placeholder, except on a first non-type-1 bind with settings.suffixShown, which uses the
     * super badge. When settings.suffixShown holds and duration is positive, a second placeholder
     * for the pin badge is appended.
     */
    fun updateSuffix(comment2: PinSession<PublicAreaMessageItem<out BaseMessage2>>) {
        updateBadges(comment2)
        liveBadge.state.refresh()
        // Each badge is drawn by a span placed over an object replacement character in the suffix
        if (comment2.type == 1) {
            if (comment2.settings.hidden) {
                val suffix = SpannableString(" \ufffc")
                val clickSpan = SuffixClickSpan(superBadge.state)
                try {
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and range 1 to 2 covers only
                    // the placeholder after the leading space. A failing setSpan is swallowed, so
                    // the suffix is still set, just without a click target.
                    suffix.setSpan(clickSpan, 1, 2, 33)
                } catch (unused: Throwable) {
                }
                ExpandableTextView7_text.setSuffix(suffix)
                superBadge.show()
                liveBadge.hide()
                return
            }
            comment2.suffixShown = true
            reportBadge.show()
            val suffix2 = SpannableString(" \ufffc")
            val clickSpan2 = SuffixClickSpan(reportBadge.state)
            try {
                suffix2.setSpan(clickSpan2, 1, 2, 33)
            } catch (unused2: Throwable) {
            }
            ExpandableTextView7_text.setSuffix(suffix2)
            if (comment2.settings.suffixShown && comment2.settings.duration > 0) {
                val builder = SpannableStringBuilder(ExpandableTextView7_text.getSuffix())
                builder.append(' ')
                val start = builder.length
                builder.append('\ufffc')
                val pinClickSpan = SuffixClickSpan(pinBadge.state)
                val end = builder.length
                try {
                    builder.setSpan(pinClickSpan, start, end, 33)
                } catch (unused3: Throwable) {
                }
                ExpandableTextView7_text.setSuffix(builder)
                pinBadge.show()
            }
            // Type-1 sessions stop here and never reach the pin-append block at the end of the
            // method.
            return
        }

        if (comment2.settings.hidden) {
            val suffix3 = SpannableString(" \ufffc")
            val clickSpan3 = SuffixClickSpan(superBadge.state)
            try {
                suffix3.setSpan(clickSpan3, 1, 2, 33)
            } catch (unused4: Throwable) {
            }
            ExpandableTextView7_text.setSuffix(suffix3)
            liveBadge.hide()
            return
        } else if (!comment2.suffixShown) {
            comment2.suffixShown = true
            if (comment2.settings.suffixShown) {
                (pinBadge.state as PinBadgeViewState).offset = 0
                pinBadge.state.visibility = View.VISIBLE
                val suffix4 = SpannableString(" \ufffc")
                val clickSpan4 = SuffixClickSpan(superBadge.state)
                try {
                    suffix4.setSpan(clickSpan4, 1, 2, 33)
                } catch (unused5: Throwable) {
                }
                ExpandableTextView7_text.setSuffix(suffix4)
                // The super badge loads asynchronously, and SuffixLoadCallback receives the
                // session and this holder for when loading finishes.
                superBadge.load(SuffixLoadCallback(comment2, this))
            } else {
                pinBadge.show()
                reportBadge.show()
                val suffix5 = SpannableString(" \ufffc")
                val clickSpan5 = SuffixClickSpan(reportBadge.state)
                try {
                    suffix5.setSpan(clickSpan5, 1, 2, 33)
                } catch (unused6: Throwable) {
                }
                ExpandableTextView7_text.setSuffix(suffix5)
            }
        } else {
            pinBadge.show()
            reportBadge.show()
            val suffix6 = SpannableString(" \ufffc")
            val clickSpan6 = SuffixClickSpan(reportBadge.state)
            try {
                suffix6.setSpan(clickSpan6, 1, 2, 33)
            } catch (unused7: Throwable) {
            }
            ExpandableTextView7_text.setSuffix(suffix6)
        }

        // Reached only by non-hidden, non-type-1 sessions, so the pin placeholder follows
        // whichever single placeholder was set above.
        if (comment2.settings.suffixShown && comment2.settings.duration > 0) {
            val builder2 = SpannableStringBuilder(ExpandableTextView7_text.getSuffix())
            builder2.append(' ')
            val start2 = builder2.length
            builder2.append('\ufffc')
            val pinClickSpan2 = SuffixClickSpan(pinBadge.state)
            val end2 = builder2.length
            try {
                builder2.setSpan(pinClickSpan2, start2, end2, 33)
            } catch (unused8: Throwable) {
            }
            ExpandableTextView7_text.setSuffix(builder2)
        }
    }

    override fun getTextView(): ExpandableTextView7 {
        return ExpandableTextView7_text
    }

    /**
     * Runs only when both bitmap and item are non-null. With the space-fix setting on,
     * EmojiSpanHelper positions the icon itself. Otherwise the icon replaces the dot of the first
     * " . ": if that match starts at index 7, the icon spans 8 to 9, and no match means no icon.
     */
    override fun onImageReady(bitmap: Bitmap?, item: PublicAreaMessageItem<out BaseMessage2>?) {
        if (bitmap != null && item != null) {
            if (LivePSMGiftIconSpaceFixSetting.enabled()) {
                val spannedContent = originText
                val spannable =
                    if (spannedContent is Spannable) spannedContent as Spannable else null
                if (spannable != null) {
                    EmojiSpanHelper.setGiftIcon(spannable, bitmap, item)
                }
            } else {
                val index = originText.toString().indexOf(" . ")
                if (index != -1) {
                    val spannedContent = originText
                    val spannable =
                        if (spannedContent is Spannable) spannedContent as Spannable else null
                    if (spannable != null) {
                        EmojiSpanHelper.setGiftIconAt(
                            spannable,
                            bitmap,
                            index + 1,
                            index + 2,
                            item
                        )
                    }
                }
            }

            // The text is rebuilt even when no icon was placed. A null originText becomes an empty
            // string.
            val spannedContent = originText
            ExpandableTextView7_text.setOriginText(spannedContent ?: "")
            ExpandableTextView7_text.setText(
                SpannableStringBuilder(ExpandableTextView7_text.getOriginText())
                    .append(ExpandableTextView7_text.getSuffix())
            )
        }
    }

    public override fun getRootView(): View {
        return contentView
    }

    override fun getReportType(): String {
        return "report_user"
    }

    /**
     * isChanged is computed before super.bind, against lastMessage as it stands then. It is true
     * when the row is not visible or the message id differs.
     */
    override fun bind(model: PinMessageViewModel, updates: List<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val item = model as PinSession<PublicAreaMessageItem<out BaseMessage2>>
        val isChanged = !ViewUtils.isVisible(itemView) || !Intrinsics.areEqual(
            lastMessage?.getMessageId(),
            item.settings.message?.getMessageId()
        )
        super.bind(item, updates)

        var updated = false
        // A text or suffix payload ends bind early when showSuffix is true, and only a suffix
        // payload rebuilds the suffix. With showSuffix false, the payloads are ignored and a full
        // bind follows.
        for (update in updates) {
            if (update is TextChangedPayload && item.showSuffix) {
                updated = true
            }
            if (update is SuffixChangedPayload && item.showSuffix) {
                updateSuffix(item)
                updated = true
            }
        }

        if (updated) return

        updateSuffix(item)

        host?.onBindView(ExpandableTextView7_text)
        // Without a cardState, or later without content, bind ends after the suffix update and the
        // host callback, and the text view keeps its previous text.
        val value = cardState ?: return
        ExpandableTextView7_text.setTag(R.id.y59, value)
        val icon: ImageModel? = value.getImage()
        // The card's image model takes precedence over its avatar URL.
        if (icon != null) {
            ImageLoader6.load(icon, AvatarView6_jpj)
        } else {
            IResourceService.bindAvatar(value.getAvatarUrl(), AvatarView6_jpj)
        }

        val content = value.getContent() ?: return

        originText = content
        ExpandableTextView7_text.setText(content)

        // Registers this holder for span callbacks, which is how onImageReady later reaches
        // originText.
        if (value is CommentLinkable) {
            (value as CommentLinkable).setSpanCallback(this)
        }

        if (value is CommentMessage) {
            val commentCard = value
            // The background loads only for a comment message whose background has a non-empty
            // first URL.
            if ((value.message as CommentsMessage).background != null
                && !ListUtils6.isEmpty((value.message as CommentsMessage).background.urls)
                && !TextUtils.isEmpty(
                    ListProtector.get((value.message as CommentsMessage).background.urls, 0) as CharSequence?
                )
            ) {
                val localText = ExpandableTextView7_text
                val room: Room? = this.host?.room
                val clickCallback = BackgroundClickCallback(this)
                // A weak reference lets a late bitmap result find the view without keeping the
                // view alive.
                val weakView = WeakReference<View>(localText)
                val displayMetrics = localText.resources.displayMetrics
                val density = displayMetrics.density
                // Scale is relative to a density of 3: a 2.0 density screen gives about 0.667, and
                // a 3.0 screen gives 1.
                val scale = density / 3.0f
                ServiceManager.getService(IHostFrescoHelper::class.java).loadBitmap(
                    (value.message as CommentsMessage).background,
                    CommentBackgroundLoadCallback(commentCard, weakView, scale, room, clickCallback)
                )
            }
        }

        val spannedContent = originText
        ExpandableTextView7_text.setOriginText(spannedContent ?: "")
        ExpandableTextView7_text.setText(
            SpannableStringBuilder(ExpandableTextView7_text.getOriginText())
                .append(ExpandableTextView7_text.getSuffix())
        )

        // Type-1 sessions force auto-expand only when the message changed or the row was hidden.
        // Other sessions expand unless collapsed is set.
        if (item.type == 1) {
            if (isChanged) {
                ExpandableTextView7_text.setAutoExpand(true)
            }
        } else {
            ExpandableTextView7_text.setAutoExpand(!item.collapsed)
        }

        show()
        // The measure listener is set again on every full bind and reports onExpandedChange(false)
        // after the text is measured.
        getTextView().setMeasureListener { onExpandedChange(false) }
    }
}
