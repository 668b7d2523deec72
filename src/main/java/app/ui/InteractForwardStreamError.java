/*
 * Lists the error outcomes of a forward-stream operation and converts each one either to its
 * counterpart in LinkMicInteractForwardStreamError or to a plain integer code. Both conversions
 * are exhaustive switches, so a new constant needs a case in each; without one the call ends in
 * NoWhenBranchException.
 */
package app.ui;

public enum InteractForwardStreamError {
    Ok,
    InvalidArgument,
    InvalidToken,
    Response,
    RemoteKicked,
    NotSupport;

    public static final InteractForwardStreamErrorCompanion Companion = new InteractForwardStreamErrorCompanion();

    /**
     * Maps one-to-one by name to the constant of the same meaning in the other enum.
     */
    public final LinkMicInteractForwardStreamError into() {
        switch (this) {
            case Ok:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_OK;
            case InvalidArgument:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_INVALID_ARGUMENT;
            case InvalidToken:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_INVALID_TOKEN;
            case Response:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_RESPONSE;
            case RemoteKicked:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_REMOTE_KICKED;
            case NotSupport:
                return LinkMicInteractForwardStreamError.VAR_LINK_MIC_INTERACT_FORWARD_STREAM_ERROR_NOT_SUPPORT;
        }
        // Reached only by a constant that has no case above.
        throw new NoWhenBranchException();
    }

    /**
     * Codes follow declaration order, from Ok = 0 to NotSupport = 5. They are written as literals,
     * so reordering the constants does not change them.
     */
    public final int intoInt() {
        switch (this) {
            case Ok:
                return 0;
            case InvalidArgument:
                return 1;
            case InvalidToken:
                return 2;
            case Response:
                return 3;
            case RemoteKicked:
                return 4;
            case NotSupport:
                return 5;
        }
        throw new NoWhenBranchException();
    }
}
