/*
 * Returns a new CoverHeaderHolder for the given card context on every call.
 */
package app.ui;

import kotlin.Unit;

public final class CoverHeaderFactory implements ComponentFactory2<Unit> {

    @Override
    public ProfileCardSection createComponent(CardContext cardContext) {
        return new CoverHeaderHolder(cardContext);
    }
}
