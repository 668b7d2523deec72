/*
 * Handles a click on the regenerate action of a message. A mix-feed card of type 301 is
 * regenerated at once with mode 0. Any other message stops the refreshing indicator and opens a
 * popup menu with one item per regenerate mode, and each item calls
 * TakoRegenerateHelper.regenerate with its own mode.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import com.ss.android.ugc.tiktok.lite.R

internal fun clickRegenerateActionCallback(
    message: Message,
    engine: ServiceNetworkEngine,
    ability: TakoChatUIAbility,
    anchorView: View,
    recyclerView: RecyclerView,
) {
    val card = message.getMixFeed()
    // A null mix feed fails this check, so that message gets the menu.
    if (card?.cardType == 301) {
        TakoRegenerateHelper.regenerate(engine, message, 0)
    } else {
        ability.setRefreshing(false)

        val context = anchorView.context

        //再创作菜单
        val menuItems = buildList {
            // This list fixes the menu order: default (0), detailed (2), then concise (1); the
            // whens below map each mode to its setting, icon and label.
            for (mode in listOf(0, 2, 1)) {
                val setting = when (mode) {
                    0 -> RegenerateMode.REGENERATE_DEFAULT
                    1 -> RegenerateMode.REGENERATE_CONCISE
                    2 -> RegenerateMode.REGENERATE_DETAILED
                    else -> null
                } ?: continue

                val icon = when (mode) {
                    0 -> icon {
                        iconRes = R.raw.icon_arrow_clockwise
                        tintAttr = R.attr.a0r
                    }
                    1 -> icon {
                        iconRes = R.raw.icon_arrow_text_short_ltr
                        tintAttr = R.attr.a0r
                    }
                    2 -> icon {
                        iconRes = R.raw.icon_arrow_text_long_ltr
                        tintAttr = R.attr.a0r
                    }
                    else -> null
                }

                val labelRes = when (mode) {
                    0 -> R.string.ald
                    1 -> R.string.ale
                    2 -> R.string.alc
                    else -> 0
                }

                // The action captures this iteration's mode, so choosing the item regenerates with
                // that index.
                add(
                    PopupMenu.Item(
                        customData = setting,
                        labelRes = labelRes,
                        icon = icon,
                        action = { TakoRegenerateHelper.regenerate(engine, message, mode) }
                    )
                )
            }
        }
        // The recycler view is passed as anchorView, but the menu is shown from the clicked view;
        // sendTuxOption is a callback that sends SHOW_OPTION_RE_GENERATE_CHAT through the chat
        // ability.
        PopupMenu(
            context,
            message = message,
            anchorView = recyclerView,
            showArrow = false,
            menu = menuItems,
            sendTuxOption = {
                ability.handleSendTux(TakoChatMobEvent.SHOW_OPTION_RE_GENERATE_CHAT)
            },
            elevation = true,
            alignBottom = true,
            style = PopupStyle.of(R.style.aet)
        ).show(anchorView)
    }
}
