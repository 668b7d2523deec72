/*
 * Minimal bulletin item holding just a schema, an identifier and an optional session
 * configuration. It exposes them through the same identifier-source interface as
 * BulletinSchemaItem. Every other inherited or shadowing field stays null.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class BulletinSchemaItemLite extends BulletinSchemaItemBase implements IdentifierSource2 {
    public final List<? extends Class<? extends AdSparkPlugin>> classList;
    public final Map<String, ? extends Object> extraParams;
    public final Integer shareType;
    public final SizeSpec3 loaderConfig;
    public final LynxViewGroupWrapper sessionConfig;
    public final String identifier;
    public final String schema;

    // Placeholder constructor; always throws.
    public BulletinSchemaItemLite() {
        super(null, null);
        throw null;
    }

    // Bit 0x10 in mask makes sessionConfig fall back to null.
    public BulletinSchemaItemLite(final LynxViewGroupWrapper sessionConfig, final String identifier, final String schema, final int mask) {
        // The base gets null extra parameters and plugin classes, because this lighter item
        // carries neither.
        super(null, null);
        this.extraParams = null;
        this.classList = null;
        this.loaderConfig = null;
        this.shareType = null;
        this.sessionConfig = (((mask & 0x10) != 0x0) ? null : sessionConfig);
        // identifier and schema have no mask bits and are always stored as passed.
        this.identifier = identifier;
        this.schema = schema;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getSchema() {
        return this.schema;
    }
}
