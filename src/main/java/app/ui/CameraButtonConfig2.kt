/*
 * Shows a game challenge card in a chat. The constructor inflates the layout and styles the play
 * and result buttons. bind() fills the card from a GameChallengeCardTemplate and its session. It
 * sets mode first: the mode setter shows or hides the result entrance button and sets the play
 * button's opacity, label and loading state. bind() then picks the users and scores for the two
 * leaderboard rows, lays out the title and status text, loads the thumbnail and installs the click
 * listeners. groupChat must be set before bind(), because the status text reads it.
 */
package app.ui

import Y.ACListenerS129S0100000_10
import Y.ACListenerS18S0500000_10
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.template.card.GameChallengeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.interactive.task.game.GameParticipantScoreComponent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS537S0100000_10

class CameraButtonConfig2(context: Context) : FrameLayout(context, null, 0) {

	/**
	 * The default value does not run the setter, so the play button keeps the label set in init
	 * until a mode is assigned.
	 */
	var mode: GameCardMode = GameCardMode.PLAY
		set(value) {
			field = value
			when (value) {
				// CREATING sets the play button to half opacity, clears its label and turns on its
				// loading state. Only PLAY_AGAIN shows the result entrance button.
				GameCardMode.CREATING -> {
					ViewVisibilityHelper.hide(this.resultEntranceButton)
					ViewUtils5.setViewAlpha(this.playButton, 0.5f)
					this.playButton.setText("")
					this.playButton.setLoading(true)
				}
				GameCardMode.PLAY -> {
					ViewVisibilityHelper.hide(this.resultEntranceButton)
					ViewUtils5.setViewAlpha(this.playButton, 1.0f)
					this.playButton.setLoading(false)
					this.playButton.setText(this.context.getString(R.string.h16))
				}
				GameCardMode.PLAY_AGAIN -> {
					ViewVisibilityHelper.show(this.resultEntranceButton)
					ViewUtils5.setViewAlpha(this.playButton, 1.0f)
					this.playButton.setLoading(false)
					this.playButton.setText(this.context.getString(R.string.h1z))
				}
			}
		}

	companion object {
		const val DEFAULT_FLAG: Int = 0
	}

	/**
	 * Each child view is obtained on first access through a synchronized lazy delegate. init reads
	 * cardView, playButton and resultEntranceButton right after inflating.
	 */
	private val cardView: CardView by synchronizedLazy(AwS537S0100000_10(this, 1622))
	private val effectCover: SmartImageView by synchronizedLazy(AwS537S0100000_10(this, 1623))
	private val title: BalancedTextView by synchronizedLazy(AwS537S0100000_10(this, 1628))
	private val gameStatus: BalancedTextView by synchronizedLazy(AwS537S0100000_10(this, 1624))
	private val resultEntranceButton: TuxIconView by synchronizedLazy(AwS537S0100000_10(this, 1627))
	private val playButton: TuxButton by synchronizedLazy(AwS537S0100000_10(this, 1626))
	private val leaderBoardView: DualCardLayout by synchronizedLazy(AwS537S0100000_10(this, 1625))

	/**
	 * Changes the status text to the rank-based messages in bind(), so it has no effect on a card
	 * that is already bound.
	 */
	var groupChat: Boolean = false
	var clickResultPageBtnCallback: ((params: ResultPageParam) -> Unit)? = null
	var clickCameraBtnCallback: (() -> Unit)? = null

	init {
		// Attaches the inflated layout to this view, so the lazy children can be found by the
		// styling steps below.
		ViewUtils5.inflate(ViewUtils5.from(context), R.layout.ch5, this, true)
		// With the flag on, the card uses the themed bubble color when it resolves (a null color
		// leaves the background alone) and gets a corner radius. The result button background
		// below also switches attribute.
		if (FeatureFlags89.isEnabled()) {
			ThemeAttrResolver2.resolveColor(BubbleAttrs.colorAttr, context)?.let {
				cardView.setCardBackgroundColor(it)
			}
			cardView.setRadius(Dimens2.cardRadius.toFloat())
		}
		this.playButton.setBackground(GradientDrawableBuilder().apply {
			colorAttr = R.attr.z_
			cornerRadius = 20.dp
		}.build(context))
		this.playButton.setTextColorRes(R.attr.zy)
		this.playButton.setText(context.getString(R.string.h1z))
		this.resultEntranceButton.setBackground(GradientDrawableBuilder().apply {
			colorAttr = if (FeatureFlags89.isEnabled()) BubbleAttrs.leftAttr else R.attr.zc
			cornerRadius = 20.dp
		}.build(context))
	}

	fun bind(template: GameChallengeCardTemplate, session: SessionInfo, isSelf: Boolean) {
		// Your own message shows CREATING. For others, PLAY_AGAIN needs a current-user score with
		// rank above 0, so rank 0 or a null score gives PLAY.
		mode = if (isSelf) {
			GameCardMode.CREATING
		} else {
			val curUserScore = template.currentUserScore
			if (curUserScore != null && curUserScore.rank > 0) {
				GameCardMode.PLAY_AGAIN
			} else {
				GameCardMode.PLAY
			}
		}

		val scores = template.scores
		val currentUserScore = template.currentUserScore
		// A missing rank type falls back to SCORE.
		val rankType = template.gameInfo.rankType ?: RankType.SCORE

		// Contact for the first entry in scores, which the top row displays. With no scores, the
		// lookup receives a null id.
		val userMaybe = ContactServiceHolder.getInstance().userService.findContact(
			ListUtils17.first(scores)?.userId?.toString(), null, ""
		)
		val topScored = ListUtils17.first(scores)

		// Pick the participant shown in the second row of the leaderboard.
		var secondScored: GameParticipantScoreComponent? = null
		var secondUser: IMUser? = null
		var resolved = false

		// With two or more scores, the second row normally shows the second entry. If the top user
		// is not eligible and the current user has a score, it shows that score instead.
		if (scores.size > 1) {
			val utilService = ContactUtilServiceHolder.getContactUtilService()
			val topEligible = utilService?.isUserEligible(userMaybe) == true
			if (topEligible) {
				secondScored = ListProtector.get(scores, 1)
			} else if (currentUserScore != null) {
				secondScored = currentUserScore
			} else {
				secondScored = ListProtector.get(scores, 1)
			}
			if (!resolved && secondScored != null) {
				secondUser = ContactServiceHolder.getInstance().userService.findContact(
					secondScored.userId.toString(), null, ""
				)
				resolved = true
			}
		}
		// When no second score was picked (for example, with a single score), the bottom row gets
		// only a user. That user is the signed-in account when the top user is not eligible or
		// there is no util service; otherwise it is the session's from-user for a ChatInfo
		// session, or null.
		if (!resolved) {
			val utilService = ContactUtilServiceHolder.getContactUtilService()
			val topIneligible = utilService?.isUserEligible(userMaybe) != true
			if (topIneligible) {
				val accountService = ServiceLocator15.instance.getAccountService2()
				secondUser = IMUser.fromUser(accountService.currentUser)
			} else {
				val fromUser = if (session is ChatInfo) session.getFromUser() else null
				secondUser = fromUser
			}
		}

		// True only with at least two scores and a different second score. Scores 90 and 80 give
		// true; 90 and 90 give false. Both rows receive it.
		val scoresDiffer = scores.size >= 2 && secondScored?.score != topScored?.score

		leaderBoardView.topView.bind(
			topScored?.score, userMaybe,
			scoresDiffer, scoresDiffer,
			ContactUtilServiceHolder.getContactUtilService()?.isUserEligible(userMaybe) == true,
			1, rankType, session.conversationId ?: ""
		)

		// The bottom row's rank is the current user's rank when the second user is eligible and a
		// current score exists, and 2 otherwise.
		leaderBoardView.bottomView.bind(
			secondScored?.score, secondUser, false, scoresDiffer,
			ContactUtilServiceHolder.getContactUtilService()?.isUserEligible(userMaybe) == true,
			(if (ContactUtilServiceHolder.getContactUtilService()?.isUserEligible(secondUser) == true && currentUserScore != null) currentUserScore.rank else 2),
			rankType, session.conversationId ?: ""
		)

		val leaderboard = ListUtils17.first(template.scores)
		val accountService = ServiceLocator15.instance.getAccountService2()
		// A missing id becomes an empty string, so the id checks below compare strings only.
		val uid = accountService.getCurUserId() ?: ""

		// Builds a title layout of at most two lines in a fixed 132dp width, ending in an
		// ellipsis.
		this.title.setTextLayout(TextLayoutBuilder.build(TextLayoutBuilder().apply {
			setText(template.gameInfo.gameName)
			includeFontPadding = false
			setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0r, context) ?: 0)
			setTextSize(23)
			params.width = DimenRounding.round(132.dp)
			setMaxLines(2)
			params.ellipsize = TextUtils.TruncateAt.END
			params.alignment = Layout.Alignment.ALIGN_NORMAL
		}, 0.0f, false, ListUtils16.toList(
			Pair(16, 20),
			Pair(11, 16)
		), 27))

		val thumbUrls = template.gameInfo.gameThumbnail.urls
		// The same drawable serves as the placeholder and as the failure image.
		ViewUtils5.load(ImageRequestFactory4.fromModel(LightenModels.from(UrlModelFactory3.fromUrlList(thumbUrls))).apply {
			placeholderDrawable = DrawableUtils3.getDrawable(context, R.drawable.ccv)
			failureDrawable = DrawableUtils3.getDrawable(context, R.drawable.ccv)
			target = effectCover
		})

		// The signed-in user's own entry, matched by comparing ids as strings; null if absent.
		val participatedScore = scores.firstOrNull { it.userId.toString() == uid }

		// The result button listener captures the session, template, scores and own score from
		// this bind.
		ViewUtils5.setClickListener(resultEntranceButton, ACListenerS18S0500000_10(this, session, template, scores, participatedScore, 0))

		ViewUtils5.setPlayClickListener(this.playButton, ACListenerS129S0100000_10(this, 81))

		// In group chats the text follows the current user's rank. No rank or a rank of 0 or less
		// gives one message, and a tie between the first two scores gives another. Ranks 1, 2 and
		// 3 each have their own message, and rank 1 differs when there is only one score.
		val gameStatusText = when {
			groupChat -> {
				if (currentUserScore?.rank ?: 0 <= 0) context.getString(R.string.h13)
				else {
					val r = currentUserScore?.rank
					if ((scores.size >= 2) && ListUtils17.first(scores)?.score == ListUtils17.getOrNull(1, scores)?.score) {
						context.getString(R.string.h1_)
					} else when {
						r == 1 -> {
							if (scores.size > 1) context.getResources().getString(R.string.h15)
							else context.getString(R.string.h1a)
						}
						r == 2 -> context.getResources().getString(R.string.h17)
						r == 3 -> context.getResources().getString(R.string.h19)
						else -> context.getResources().getQuantityString(R.plurals.fj, r ?: 0, r)
					}
				}
			}
			// Outside group chats, a list with one score or none reports only whether the user
			// appears in it.
			scores.size <= 1 && participatedScore != null -> context.getString(R.string.h1a)
			scores.size <= 1 && participatedScore == null -> context.getString(R.string.h13)
			else -> {
				val s0 = ListUtils17.first(scores)?.score
				val s1 = ListUtils17.getOrNull(1, scores)?.score
				// Equal first two scores give the tie text. Otherwise the text depends on whether
				// the signed-in user holds the first entry.
				if (s0 == s1) context.getString(R.string.h1_)
				else {
					// A missing leader compares as the text "null".
					if (uid == (leaderboard?.userId).toString()) context.getString(R.string.h1c)
					else context.getString(R.string.h1b)
				}
			}
		}

		// The status is laid out as a single ellipsized line in the same 132dp width as the title.
		this.gameStatus.setTextLayout(TextLayoutBuilder.build(TextLayoutBuilder().apply {
			setText(gameStatusText)
			includeFontPadding = false
			setTextColor(ThemeAttrResolver2.resolveColor(R.attr.a0t, context) ?: 0)
			setTextSize(62)
			params.width = DimenRounding.round(132.dp)
			setMaxLines(1)
			params.ellipsize = TextUtils.TruncateAt.END
			params.alignment = Layout.Alignment.ALIGN_NORMAL
		}, 0.0f, false, Collections.singletonList(Pair(11, 13)), 27))
	}
}
