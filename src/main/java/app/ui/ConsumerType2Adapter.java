/*
 * Decodes ConsumerType2 for Wire by passing each integer read from the stream to
 * ConsumerType2.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class ConsumerType2Adapter extends EnumAdapter<ConsumerType2> {
    public ConsumerType2Adapter() {
        super(ConsumerType2.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final ConsumerType2 fromValue(int i) {
        return ConsumerType2.fromValue(i);
    }
}
