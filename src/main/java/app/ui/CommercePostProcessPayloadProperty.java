/*
 * Singleton property reference that returns the commercePostProcessPayload field of a
 * MessageRepoState. It registers the name postProcessPayload and a commerce agent payload getter
 * signature with the superclass.
 */
package app.ui;

public final class CommercePostProcessPayloadProperty extends PropertyReference {
    public static final CommercePostProcessPayloadProperty INSTANCE = new CommercePostProcessPayloadProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState) obj).commercePostProcessPayload;
    }

    public CommercePostProcessPayloadProperty() {
        super(MessageRepoState.class, "postProcessPayload", "getPostProcessPayload()Lcom/ss/android/ugc/aweme/commercialize/chatagent/arch/protocol/CommerceAgentPostProcessPayload;", 0);
    }
}
