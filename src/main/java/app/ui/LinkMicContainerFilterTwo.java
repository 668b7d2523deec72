/*
 * Predicate that returns true only when its argument is a LinkMicContainerView; null and any other
 * type yield false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LinkMicContainerFilterTwo extends LambdaBase implements Function1<Object, Boolean> {
    public LinkMicContainerFilterTwo() {
        super(1);
    }

    @Override
    public final Boolean invoke(Object it) {
        return it instanceof LinkMicContainerView;
    }
}
