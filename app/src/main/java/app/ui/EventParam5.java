package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * One parameter of a defined event: its name, whether the event must carry it, how its value is
 * read from the services at hand, and how that value is turned into the one that is sent.
 */
public interface EventParam5<I, O> {
    String getName();

    boolean isRequired();

    Function1<ServiceLocator4, I> getTransform();

    O apply(I value);
}
