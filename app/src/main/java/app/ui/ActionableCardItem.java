/*
 * Describes a diffable card item that exposes a card key, string extras, click and long-click
 * handlers receiving interaction data, and a dismiss listener.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ActionableCardItem extends DiffItem2 {
    Function1<ActionBarInteractionData, Unit> getClickHandler();

    String getCardKey();

    Map<String, String> getExtras();

    Function1<ActionBarInteractionData, Unit> getLongClickHandler();

    StickerDismissListener getAction();
}
