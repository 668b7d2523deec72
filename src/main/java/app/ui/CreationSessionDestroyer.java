/*
 * Function reference to a CreationSessionRegistry's destroyCreationSession. Invoking it with a
 * session id removes that key from the registry's static sessions map and returns Unit.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationSessionDestroyer extends FunctionReferenceBase implements Function1 {
    public CreationSessionDestroyer(CreationSessionRegistry registry) {
        super(1, registry, CreationSessionRegistry.class, "destroyCreationSession", "destroyCreationSession(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sessionId) {
        // getClass() throws NullPointerException on a null receiver before the map is changed.
        this.receiver.getClass();
        ((HashMap) CreationSessionRegistry.sessions).remove(sessionId);
        return Unit.INSTANCE;
    }
}
