package app.ui;

/**
 * Service interface for the profile identifier detail page.
 *
 * @see ProfileIdentifierOperator
 * @see ProfileIdentifierOperatorHolder
 */
public interface IdentifierDetailsService extends Operator2 {

    /**
     * Takes the concrete continuation type, so callers must pass that frame.
     */
    Object getIdentifierDetails(int offset, String identifierId, String request, IdentifierDetailsContinuation continuation);
}
