/*
 * Builds string keys by appending a fixed suffix to a caller-supplied prefix. The same prefix
 * yields different keys for the mention container assem and for its view model.
 */
package app.ui;

public final class MentionKeyFactory {
    public static final String assemContainerKey(String prefix) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(prefix);
        newBuilder.append("_mention_container_assem");
        return StringBuilderUtils.build(newBuilder);
    }

    public static final String viewModelKey(String prefix) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append(prefix);
        newBuilder.append("_mention_container_view_model");
        return StringBuilderUtils.build(newBuilder);
    }
}
