/*
 * A suspendable step that turns an auth context into a response.
 */
package app.ui;

import X._03KS;

public interface AuthProcessor {
    Object process(RelationAuthContext relationAuthContext, _03KS<? super RelationAuthResponse> continuation);
}
