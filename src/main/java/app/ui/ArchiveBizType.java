/*
 * Shared InboxBizType singleton carrying the key "archive"; the public constructor also allows
 * separate instances.
 */
package app.ui;

public final class ArchiveBizType extends InboxBizType {
    public static final ArchiveBizType INSTANCE = new ArchiveBizType();

    public ArchiveBizType() {
        super("archive");
    }
}
