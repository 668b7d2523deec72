/*
 * Display mode holding a ComponentInfoHolder that resolves its model by passing itself to
 * PostTypeMapper.toRepostDisplayType.
 */
package app.ui;

public final class PostMode implements DisplayMode3 {
    public final ComponentInfoHolder source;

    public PostMode(ComponentInfoHolder componentInfoHolder) {
        this.source = componentInfoHolder;
    }

    @Override
    public final ConversationInfo2 resolveModel() {
        return PostTypeMapper.toRepostDisplayType(this);
    }
}
