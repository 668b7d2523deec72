/*
 * Data source provider that returns the given content and the permissions taken from a
 * ContextHolder4 at construction; the holder's protocol config is not kept.
 */
package app.ui;

public final class ResolvedContext implements DataSourceProvider {
    public final ContentInfo content;
    public final InvitePermissions permissions;

    @Override
    public final ContentInfo getContent() {
        return this.content;
    }

    @Override
    public final InvitePermissions getPermissions() {
        return this.permissions;
    }

    public ResolvedContext(final ContextHolder4<?> contextHolder, final ContentInfo content) {
        this.content = content;
        this.permissions = contextHolder.permissions;
    }
}
