/*
 * Wire enum adapter for BotFeedbackType whose fromValue delegates to BotFeedbackType.fromValue, so
 * unknown integers come back as null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class BotFeedbackTypeAdapter extends EnumAdapter {

    public BotFeedbackTypeAdapter() {
        super(BotFeedbackType.class);
    }

    @Override
    public final WireEnum fromValue(int i) {
        return BotFeedbackType.fromValue(i);
    }
}
