/*
 * Builds ButtonConfig3 values for the sticker card's share, save and use buttons, and routes sheet
 * dialog actions to caller callbacks. createSaveConfig chooses between two buttons for the same
 * slot: a use button for a set already in use, or a save button. The save button's click is a
 * SaveClickAction that carries the sticker identifiers, the card view and this factory.
 * handleSheetAction dispatches only on the concrete DialogAction2 subtype it receives.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS404S0200000_10
import kotlin.jvm.internal.AwS537S0100000_10

class ButtonConfigFactory {
    companion object {
        const val DEFAULT_MODE = 0

        fun handleSheetAction(
            dialogAction: DialogAction2,
            state: String?,
            params: Map<String, String>?,
            onSaveClick: (() -> Unit)?,
            onUseClick: (() -> Unit)?,
        ) {
            // Each branch matches one subtype; any other DialogAction2 does nothing, and a null
            // callback is skipped silently.
            when (dialogAction) {
                is DefaultStickerOptionFour -> {
                    onSaveClick?.invoke()
                }
                is DefaultStickerOptionTwo -> {
                    onUseClick?.invoke()
                }
                is CloseAction2 -> {
                    // A close action calls no callback and instead reports a "blank" click with
                    // the given state and params.
                    EventReporter41.reportClick("blank", state, params)
                }
            }
        }

        fun createShareConfig(
            context: Context,
            isUsed: Boolean,
            onShareClick: AwS404S0200000_10?,
        ): ButtonConfig3? {
            // A share button, variant 1 with action SHARE, is offered only for sets not yet in
            // use; for used sets the result is null.
            if (!isUsed) {
                return ButtonConfig3(
                    context.getString(R.string.syy),
                    1,
                    DefaultStickerOptionFour,
                    ButtonAction6.SHARE,
                    null,
                )
            }
            return null
        }

        fun createUseConfig(
            context: View,
            onUseClick: (() -> Unit)?,
        ): ButtonConfig3 =
            ButtonConfig3(
                context.context.getString(R.string.syx),
                1,
                DefaultStickerOptionFive,
                ButtonAction6.USE,
                AwS537S0100000_10(onUseClick, 2173),
            )
    }

    fun createSaveConfig(
        context: View,
        view: StickerSetCardView,
        isUsed: Boolean,
        localStickerId: Long?,
        stickerId: String?,
        packId: Int,
        eventType: String?,
        onUseClick: AwS404S0200000_10?,
        params: Map<String, String>?,
        awemeId: String?,
    ): ButtonConfig3 {
        // The same slot flips between save (variant 0) and use (variant 1), depending on whether
        // the set is already used.
        if (isUsed) {
            return createUseConfig(context, onUseClick)
        }
        // The save click action receives every identifier, the card view and this factory, so the
        // click handler can act on all of them.
        return ButtonConfig3(
            context.context.getString(R.string.syw),
            0,
            DefaultStickerOptionThree,
            ButtonAction6.SAVE,
            SaveClickAction(view, awemeId, localStickerId, stickerId, packId, eventType, this, context, onUseClick, params),
        )
    }
}
