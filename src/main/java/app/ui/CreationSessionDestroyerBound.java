/*
 * Performs the same removal as CreationSessionDestroyer, but takes its receiver as a plain Object.
 * Invoking it removes the given session id from CreationSessionRegistry's static sessions map.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreationSessionDestroyerBound extends FunctionReferenceBase implements Function1 {
    public CreationSessionDestroyerBound(Object obj) {
        super(1, obj, CreationSessionRegistry.class, "destroyCreationSession", "destroyCreationSession(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object sessionId) {
        this.receiver.getClass();
        ((HashMap) CreationSessionRegistry.sessions).remove(sessionId);
        return Unit.INSTANCE;
    }
}
