/*
 * Mutable holder that pairs a fixed StringPair9 config with replaceable lists of cell factories
 * and convertible sections, both of which start null.
 */
package app.ui;

import java.util.List;

public final class ChatConfigHolder2 {

    public List<? extends ChatCellFactory<?, ? extends DiffItem2>> cellFactories;

    public List<? extends AIChatConvertibleSection<?, ? extends DiffItem2>> convertibles;

    public final StringPair9 config;

    public ChatConfigHolder2(StringPair9 stringPair9) {
        this.config = stringPair9;
    }
}
