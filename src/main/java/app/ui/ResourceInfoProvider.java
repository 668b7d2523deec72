/*
 * Returns null when the source's render request is disabled; otherwise it wraps the avatars
 * resolved from that request in a new ResourceHolder.
 */
package app.ui;

public final class ResourceInfoProvider implements ModelProvider3 {
    public final DowngradeCallMaker source;

    public ResourceInfoProvider(DowngradeCallMaker source) {
        this.source = source;
    }

    @Override
    public final ResourceHolder createResourceInfo() {
        DowngradeCallMaker maker = this.source;
        if (!maker.renderRequestSource.enabled) {
            return null;
        }
        return new ResourceHolder(GiftAvatarUtils.resolveAvatars(maker.renderRequestSource));
    }
}
