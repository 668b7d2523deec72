/*
 * Renders a group-chat interactive sticker with Jetpack Compose inside a StickerView. bindStruct
 * accepts only a non-empty DMGroupChatStickerModel, wraps it in an ObservableState, builds a
 * ComposeView through createView and adds it as a child. The sticker's visibility then follows the
 * container's visibleLiveData through an observer tied to lifecycleHolder, which
 * onAttachedToWindow and onDetachedFromWindow move between ON_START and ON_STOP. Two layouts
 * exist, a card and a compact pill, and each makes the whole sticker clickable unless the
 * transparent style is requested. A static helper rewrites the user count on an Aweme's group-chat
 * sticker struct by swapping in a copied struct.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel
import com.ss.android.ugc.tiktok.lite.R

class DMGroupChatStickerView : StickerView<DMGroupChatStickerModel> {

    constructor(context: Context) : super(context)

    /**
     * Keeps the given Aweme so that bindStruct can pass it to the view it builds as previewAweme.
     */
    constructor(
        hostActivity: HostActivity?,
        layerConfig: StickerLayerConfig,
        aweme: Aweme?
    ) : super(0, hostActivity, null, layerConfig) {
        this.aweme = aweme
    }

    @JvmField
    var aweme: Aweme? = null

    /**
     * Serves as the lifecycle owner for the visibility observer; only this view's attach and
     * detach callbacks drive its registry.
     */
    @JvmField
    val lifecycleHolder = LifecycleHolder()

    @JvmField
    var pendingFlag: Boolean = false

    /**
     * Card layout, 182dp wide: a row holding a 24dp avatar and a label, then the group name on up
     * to three centered lines, then a 118dp by 28dp button showing the model's button text.
     */
    @Composable
    fun DMGroupChatContent(
        uiModelState: ObservableState<DMGroupChatStickerModel>,
        showTransparentStyle: Boolean,
        previewAweme: Aweme? = null,
    ) {
        val groupAvatar = uiModelState.getState { groupAvatar }
        val groupName = uiModelState.getState { groupName }

        // Reads uiStyle straight from the current state to pick the background, title and subtitle
        // colors.
        val style = StickerStyle.fromValue(uiModelState.state.uiStyle)

        val joinCount = uiModelState.getState { joinCount }
        val buttonText = uiModelState.getState { getButtonText(context) }

        val label = context.getString(R.string.qna)
        // Font size of the label, shrunk while the text overflows its single line
        var labelFontSize by remember(label) { mutableStateOf(20) }
        // Stays true until the first layout that fits, after which the label stops shrinking.
        var shrinkLabel by remember { mutableStateOf(true) }

        // In the transparent style no click handler is attached, so only the opaque sticker sends
        // dispatchEnabledEvent with the preview Aweme and the current model.
        val clickModifier = if (!showTransparentStyle) {
            Modifier.noRippleClickable {
                dispatchEnabledEvent(previewAweme, uiModelState.state)
            }
        } else {
            Modifier
        }

        Column(
            modifier = clickModifier
                .width(182.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(color = style.getBackgroundColor(), shape = RectangleShape)
                .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                WebImage(
                    WebUrl(imageURL = groupAvatar.value),
                    "",
                    Modifier
                        .width(24.dp)
                        .height(24.dp),
                    ScaleType.FIT_CENTER,
                )
                StyledText(
                    label,
                    Modifier.padding(start = 4.dp),
                    style.getTitleColor(),
                    StickerTheme.typography.label.copy(
                        fontSize = labelFontSize.sp,
                        fontStyle = FontStyle.Italic
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    onTextLayout = { result ->
                        if (shrinkLabel && result.hasVisualOverflow) {
                            // Changing the size recomposes and lays the label out again, which
                            // calls onTextLayout once more. For example, if 20sp and 19sp overflow
                            // but 18sp fits, the label drops twice and then ends shrinking.
                            labelFontSize -= 1
                        } else {
                            // Once a layout fits, this latches, so later overflow does not shrink
                            // the label further.
                            shrinkLabel = false
                        }
                    },
                )
            }
            StyledText(
                groupName.value,
                Modifier.padding(top = 4.dp),
                style.getSubTitleColor(),
                StickerTheme.typography.title.copy(fontStyle = FontStyle.Italic),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
            Spacer(Modifier.height(10.dp))
            // The button is drawn at 40% opacity when joinCount equals 4 and at full opacity
            // otherwise.
            Box(
                modifier = Modifier
                    .width(118.dp)
                    .height(28.dp)
                    .alpha(
                        if (joinCount.value == 4) 0.4f else 1f
                    )
                    .clip(RoundedCornerShape(28.dp))
                    .background(color = StickerTheme.colors.buttonBackground, shape = RectangleShape)
                    .padding(start = 4.dp, end = 4.dp),
                contentAlignment = Alignment.Center,
            ) {
                // MiddleEllipsis keeps both the start and the end of a long button text on its
                // single line.
                StyledText(
                    text = buttonText.value,
                    color = StickerTheme.colors.buttonText,
                    style = StickerTheme.typography.button,
                    overflow = TextOverflow.MiddleEllipsis,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * Pill layout, 56dp tall: a 40dp center-cropped avatar, then a column holding utilText and the
     * group name, each cut to one line with an ellipsis.
     */
    @Composable
    fun GroupChatCompactContent(
        uiModelState: ObservableState<DMGroupChatStickerModel>,
        showTransparentStyle: Boolean,
        previewAweme: Aweme? = null,
    ) {
        val groupAvatar = uiModelState.getState { groupAvatar }
        val utilText = uiModelState.getState { utilText }
        val groupName = uiModelState.getState { groupName }

        val style = StickerStyle.fromValue(uiModelState.state.uiStyle)

        val screenWidth = ScreenUtils.getScreenWidth(context)
        // At most 90% of the screen width, or 247dp when the width is unknown
        val containerWidth = if (screenWidth > 0) {
            // toDp reads the value as pixels, so a 1080px screen at density 2.75 gives 972px,
            // about 353dp.
            with(LocalDensity.current) { (screenWidth * 0.9f).toDp() }
        } else {
            247.dp
        }

        val clickModifier = if (!showTransparentStyle) {
            Modifier.noRippleClickable {
                dispatchEnabledEvent(previewAweme, uiModelState.state)
            }
        } else {
            Modifier
        }

        // The width only caps the row, so short texts give a narrower pill. Because the 56dp
        // corner radius is at least half the 56dp height, both ends are fully round.
        Row(
            modifier = clickModifier
                .widthIn(min = 0.dp, max = containerWidth)
                .height(56.dp)
                .clip(RoundedCornerShape(56.dp))
                .background(color = style.getBackgroundColor(), shape = RectangleShape)
                .padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 20.dp,
                    bottom = 8.dp,
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            WebImage(
                WebUrl(imageURL = groupAvatar.value),
                "",
                Modifier
                    .width(40.dp)
                    .height(40.dp),
                ScaleType.CENTER_CROP,
            )
            Column(
                modifier = Modifier.padding(start = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                StyledText(
                    utilText.value,
                    Modifier.padding(start = 4.dp),
                    style.getTitleColor(),
                    StickerTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                StyledText(
                    groupName.value,
                    Modifier.padding(start = 4.dp, top = 4.dp),
                    style.getSubTitleColor(),
                    StickerTheme.typography.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    /**
     * Always hosts the compact pill layout; the card layout is not used on this path.
     */
    fun createView(
        uiModelState: ObservableState<DMGroupChatStickerModel>,
        showTransparentStyle: Boolean,
        previewAweme: Aweme?
    ): ComposeView = ComposeView(context).apply {
        setContent {
            GroupChatCompactContent(
                uiModelState = uiModelState,
                showTransparentStyle = showTransparentStyle,
                previewAweme = previewAweme,
            )
        }
    }

    /**
     * Does nothing, so pausing leaves the view and its observer as they are.
     */
    override fun pause() {}

    override fun bindStruct(interactStickerStruct: InteractStickerStruct, model: StickerModel) {
        // Any other model type is ignored and nothing is added.
        if (model is DMGroupChatStickerModel) {
            if (model?.isNotEmptyModel == true) {
                // Passes false for the transparent style, so the built sticker is clickable, and
                // passes the stored aweme as the preview Aweme.
                val ui = createView(ObservableState(model), false, aweme)
                // Each call that passes both checks adds one more ComposeView and registers one
                // more observer.
                addView(ui)
                // The observer is bound to lifecycleHolder, so it only receives values once
                // onAttachedToWindow has moved the holder to ON_START, and it goes inactive on
                // ON_STOP when the view is detached. A null value counts as hidden. The view is also hidden if the model
                // has become empty.
                interactStickerContainerCommonParam?.visibleLiveData?.observe(
                    lifecycleHolder,
                    Observer<Boolean> { visible ->
                        visibility = if (visible == true && model.isNotEmptyModel) View.VISIBLE else View.GONE
                    }
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Moving to ON_START makes the observer active, and LiveData then hands it the latest
        // visibility value if one is set.
        lifecycleHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The observer becomes inactive here, so visibility updates stop while the view is out
        // of the window.
        lifecycleHolder.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    companion object {

        /**
         * Marked JvmStatic so Java callers can call it on the class itself; it changes only the
         * struct on the Aweme and does not redraw any view.
         */
        @JvmStatic
        fun updateGroupChatStruct(userCount: Int, aweme: Aweme?) {
            // Returns early when the Aweme is null, has no structs, or has no struct of the
            // group-chat sticker type; only the first match is updated.
            val groupChatSticker = aweme?.interactStickerStructs?.firstOrNull {
                it.type == StickerType.DM_GROUP_CHAT.type
            } ?: return

            // Replaces the struct with a copy that carries the new count
            groupChatSticker.groupChatStickerStruct = groupChatSticker.groupChatStickerStruct?.let {
                // The arguments are positional, so userCount fills the fifth parameter of copy,
                // and their order must match the struct's declaration. If groupChatStickerStruct
                // is null, it stays null.
                it.copy(
                    it.conversationShortId,
                    it.groupName,
                    it.groupAvatar,
                    it.accessCriteriaCopy,
                    userCount,
                    it.uiStyle,
                    it.eventTracking
                )
            }
        }
    }
}
