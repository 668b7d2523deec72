/*
 * Singleton property reference that returns the postProcessPayload field of a MessageRepoState2;
 * its commerce counterpart registers the same name against MessageRepoState.
 */
package app.ui;

public final class PostProcessPayloadProperty extends PropertyReference {
    public static final PostProcessPayloadProperty INSTANCE = new PostProcessPayloadProperty();

    @Override
    public final Object get(Object obj) {
        return ((MessageRepoState2) obj).postProcessPayload;
    }

    public PostProcessPayloadProperty() {
        super(MessageRepoState2.class, "postProcessPayload", "getPostProcessPayload()Lcom/ss/android/ugc/aweme/tako/arch/protocol/TakoPostProcessPayload;", 0);
    }
}
