/*
 * Singleton tag key whose tag is always the fixed string default_chat_list_wrapper_type;
 * readResolve maps any deserialized copy back to the shared INSTANCE.
 */
package app.ui;

public final class DefaultWrapperTypeKey implements TaggedItem<Object> {

    public final static DefaultWrapperTypeKey INSTANCE = new DefaultWrapperTypeKey();
    public final static String DEFAULT_WRAPPER_TYPE_TAG = "default_chat_list_wrapper_type";

    @Override
    public String getTag() {
        return DEFAULT_WRAPPER_TYPE_TAG;
    }
    private final Object readResolve() {
        return INSTANCE;
    }
}
