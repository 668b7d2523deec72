/*
 * Lets Wire decode ForwardStreamState: the EnumAdapter base reads the integer value and fromValue
 * resolves it through ForwardStreamState.fromValue.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;

public final class ForwardStreamStateAdapter extends EnumAdapter<ForwardStreamState> {
    public ForwardStreamStateAdapter() {
        super(ForwardStreamState.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final ForwardStreamState fromValue(int i) {
        return ForwardStreamState.fromValue(i);
    }
}
