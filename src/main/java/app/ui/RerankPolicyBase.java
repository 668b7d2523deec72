package app.ui;

import java.util.List;

public abstract class RerankPolicyBase<T extends MessageListState> {
    public final CardConfig2 defaultConfig = new CardConfig2(false, false, 0, false, false, false, false, false, false, false, null, null, 15228);

    public List<OutItem> loadItems(T state) {
        return EmptyList2.INSTANCE;
    }

    public CardConfig2 currentConfig() {
        // Returns the same instance on every call, created once per policy object.
        return this.defaultConfig;
    }
}
