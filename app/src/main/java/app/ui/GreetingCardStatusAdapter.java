/*
 * Wire enum adapter for GreetingCardStatus that decodes by delegating to
 * GreetingCardStatus.fromValue, so unknown integers give null.
 */
package app.ui;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.WireEnum;

public final class GreetingCardStatusAdapter extends EnumAdapter {
    public GreetingCardStatusAdapter() {
        super(GreetingCardStatus.class);
    }

    @Override // com.squareup.wire.EnumAdapter
    public final WireEnum fromValue(int i) {
        return GreetingCardStatus.fromValue(i);
    }
}
