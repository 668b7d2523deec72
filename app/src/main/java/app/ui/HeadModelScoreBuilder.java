package app.ui;

import com.squareup.wire.Message;

/**
 * Builder type of HeadModelScore; it declares no fields, so build() makes an empty HeadModelScore.
 */
public final class HeadModelScoreBuilder extends Message.Builder<HeadModelScore, HeadModelScoreBuilder> {
    @Override
    public HeadModelScore build() {
        return new HeadModelScore();
    }
}
