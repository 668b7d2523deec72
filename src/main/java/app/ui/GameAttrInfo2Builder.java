package app.ui;

import com.squareup.wire.Message;

/**
 * Wire builder type bound to GameAttrInfo2; it declares no members itself.
 */
public final class GameAttrInfo2Builder extends Message.Builder<GameAttrInfo2, GameAttrInfo2Builder> {
}
