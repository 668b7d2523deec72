/*
 * Builds a row that shows an auction user's avatar, a status text with an optional trailing part,
 * and a nickname, all driven by an AuctionUserInfoVO. The constructor inflates the layout first,
 * and then the child views are looked up. bind uses auctionTextStatus to pick a text entry from
 * the VO's suffix map, chooses the winner or default variant, and sets text, visibility, color,
 * font and avatar size. applyFontAndSize holds the default sizing, which bind reuses for
 * non-winner rows and for text status 16. Winner rows get their own sizing, chosen by textFont.
 */
package app.ui

import android.content.Context
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AuctionUserInfoView(
    val textFont: Int,
    context: Context,
) : LinearLayout(context, null, 0) {

    private val userIdValue by lazy {
        "userid"
    }

    private val userId get() = userIdValue
    
    /**
     * This block must run before the findViewById fields below, because Kotlin initializes
     * properties and init blocks in declaration order. If those fields were moved above it, they
     * would find nothing. cloneInContext applies the theme style to the inflated views.
     */
    init {
        LayoutInflater.from(context).cloneInContext(ContextThemeWrapper(context, R.style.aax))?.inflate(R.layout.by5, this)
    }

    private val avatar = findViewById<AvatarImageView>(R.id.winner_avatar)

    private val winnerInfoView = findViewById<TuxTextView>(R.id.winner_info)

    private val suffixView = findViewById<TuxTextView>(R.id.ons)

    private val nickNameView = findViewById<TuxTextView>(R.id.k9k)

    /**
     * Order inside matters: the status-16 hiding runs after the avatar load, so it overrides the
     * visibility set there.
     */
    fun bind(auctionUserInfoVO: AuctionUserInfoVO) {

        val placeHolder: IconDrawableBuilder = IconDrawableBuilder().apply {
            resId = R.raw.icon_color_default_avatar
        }

        // A null avatar URI hides the avatar. Otherwise the image is loaded as a circle, with the
        // default avatar icon as both placeholder and failure image.
        avatar?.let {
            val uri = auctionUserInfoVO.avatar
            if (uri != null) {
                ImageSceneRegistry.register(uri, ImageScene.LIVE_AUCTION_CARD_AVATAR)
                ImageLoader.loadUri(uri).apply {
                    processor = CircleOptions(CircleOptionsBuilder().apply { roundAsCircle = true })
                    target = avatar
                    placeholderDrawable = placeHolder.build(avatar.context)
                    failureDrawable = placeHolder.build(avatar.context)
                    loadImage()
                }
                avatar.visible()
            } else {
                avatar.gone()
            }
        }

        // The suffix map is keyed by the text status as a string, so status 16 looks up key "16".
        // A missing key leaves auctionText null, so the status text and the trailing text below
        // end up empty.
        val auctionStatus = auctionUserInfoVO.auctionTextStatus
        val auctionText = auctionUserInfoVO.suffix?.get(auctionStatus.toString())

        if (auctionStatus == 16) {
            avatar?.gone()
            suffixView?.text = ""
            suffixView?.gone()
        }

        // A null isWinner counts as false here.
        val shouldDisplayForWinnerCard = userId == auctionUserInfoVO.userId.toString() ||
                auctionUserInfoVO.isWinner == true

        val winnerPrefix = if (shouldDisplayForWinnerCard) auctionText?.winnerText else auctionText?.defaultText
        // The chosen text is split at the "{s_name}" placeholder. For example, "Won {s_name}
        // today" gives ["Won ", " today"], so "Won " goes to winnerInfoView and " today" goes to
        // nickNameView. Text with no placeholder gives a single part, and nickNameView is hidden.
        val splitList = winnerPrefix?.split("{s_name}")
        winnerInfoView?.text = splitList?.firstOrNull() ?: ""

        if (splitList != null && splitList.size > 1) {
            nickNameView?.text = splitList.last()
            nickNameView?.visible()
        } else {
            nickNameView?.text = ""
            nickNameView?.gone()
        }

        if (shouldDisplayForWinnerCard) {
            suffixView?.text = ""
            suffixView?.gone()

            // A missing or malformed color makes parseColor throw, which runCatching absorbs,
            // leaving the current text color unchanged. fromDarkCard selects the dark variant.
            runCatching {
                val colorStr = if (auctionUserInfoVO.fromDarkCard) {
                    auctionText?.winnerColor?.darkValue
                } else {
                    auctionText?.winnerColor?.value
                }
                Color.parseColor(colorStr)
            }.getOrNull()?.let { color ->
                winnerInfoView?.setTextColor(color)
            }

            // Status 16 falls back to the default sizing. Otherwise, textFont 0, 1 or 2 selects a
            // winner font and a 16, 14 or 18 dp square avatar with a 4 dp end margin. Any other
            // textFont leaves fonts and avatar size as they were.
            if (auctionStatus == 16) {
                applyFontAndSize()
            } else if (textFont == 0) {
                winnerInfoView.setTuxFont(62)
                suffixView.setTuxFont(62)
                nickNameView.setTuxFont(62)
                with(avatar) {
                    // Fresh LinearLayout params replace the old ones, so any other margins
                    // previously set on the avatar are dropped.
                    setLayoutParams(
                        LinearLayout.LayoutParams(
                            px(16.toDip()),
                            px(16.toDip())
                        ).apply {
                            marginEnd = px(4.toDip())
                        }
                    )
                }
            } else if (textFont == 1) {
                winnerInfoView.setTuxFont(72)
                suffixView.setTuxFont(72)
                nickNameView.setTuxFont(72)
                with(avatar) {
                    setLayoutParams(
                        LinearLayout.LayoutParams(
                            px(14.toDip()),
                            px(14.toDip())
                        ).apply {
                            marginEnd = px(4.toDip())
                        }
                    )
                }
            } else if (textFont == 2) {
                winnerInfoView.setTuxFont(52)
                suffixView.setTuxFont(52)
                nickNameView.setTuxFont(52)
                with(avatar) {
                    setLayoutParams(
                        LinearLayout.LayoutParams(
                            px(18.toDip()),
                            px(18.toDip())
                        ).apply {
                            marginEnd = px(4.toDip())
                        }
                    )
                }
            }
        } else {
            // Status 16 already hid the suffix above, so the nickname is shown only for other
            // statuses.
            if (auctionStatus != 16) {
                suffixView?.text = auctionUserInfoVO.nickName ?: ""
                suffixView?.visible()
            }

            // In the default case, the parsed color is applied to both the status text and the
            // nickname in suffixView.
            runCatching {
                val colorStr = if (auctionUserInfoVO.fromDarkCard) {
                    auctionText?.defaultColor?.darkValue
                } else {
                    auctionText?.defaultColor?.value
                }
                Color.parseColor(colorStr)
            }.getOrNull()?.let { color ->
                winnerInfoView?.setTextColor(color)
                suffixView?.setTextColor(color)
            }

            applyFontAndSize()
        }

    }

    /**
     * Default sizing: textFont 0, 1 or 2 gives the same 16, 14 or 18 dp avatar as the winner
     * branch, but with different fonts. It edits the existing layout params in place, so the
     * avatar's margins are kept. Other textFont values change nothing.
     */
    fun applyFontAndSize() {
        if (textFont == 0) {
            winnerInfoView.setTuxFont(61)
            suffixView.setTuxFont(61)
            nickNameView.setTuxFont(61)
            with(avatar) {
                setLayoutParams(this.layoutParams.apply {
                    width = px(16.toDip())
                    height = px(16.toDip())
                })
            }
        } else if (textFont == 1) {
            winnerInfoView.setTuxFont(71)
            suffixView.setTuxFont(71)
            nickNameView.setTuxFont(71)
            with(avatar) {
                setLayoutParams(this.layoutParams.apply {
                    width = px(14.toDip())
                    height = px(14.toDip())
                })
            }
        } else if (textFont == 2) {
            winnerInfoView.setTuxFont(51)
            suffixView.setTuxFont(51)
            nickNameView.setTuxFont(51)
            with(avatar) {
                setLayoutParams(this.layoutParams.apply {
                    width = px(18.toDip())
                    height = px(18.toDip())
                })
            }
        }
    }
}
