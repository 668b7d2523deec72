/*
 * Stateless singleton display mode whose model comes from PostTypeMapper.toRepostDisplayType
 * applied to itself.
 */
package app.ui;

public final class RepostMode implements DisplayMode3 {
    public static final RepostMode INSTANCE = new RepostMode();

    @Override
    public final ConversationInfo2 resolveModel() {
        return PostTypeMapper.toRepostDisplayType(this);
    }
}
