/*
 * Full configuration for one bulletin item, holding its schema, identifier, template data, share
 * type, loader and session settings, and init callback. It inherits the callback and listener
 * lists from BulletinSchemaItemBase. The masked constructor lets callers pass only some arguments
 * and null out the rest.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;
import com.zenlafen.tasm.TemplateData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BulletinSchemaItem extends BulletinSchemaItemBase implements IdentifierSource2 {
    public final String itemId;
    public final TemplateData templateData;
    public Map<String, String> stringParams;
    public final Boolean enabled;
    public Function1<? super SparkContext, Unit> onInit;
    public final Map<Class<?>, ? extends Object> serviceMap;
    public String identifier;
    public final Function1<? super ResourceFlags, Unit> onRender;
    public String schema;
    public Map<String, ? extends Object> extraParams;
    public Integer shareType;
    public List<? extends Class<? extends AdSparkPlugin>> classList;
    public SizeSpec3 loaderConfig;
    public LynxViewGroupWrapper sessionConfig;
    public boolean prepared;

    // Placeholder constructor; always throws.
    public BulletinSchemaItem() {
        super(null, null);
        throw null;
    }

    // Each set bit in mask makes the matching argument fall back to null.
    public BulletinSchemaItem(final String itemId, final TemplateData templateData, final Boolean enabled, final Map<String, ?> extraParams, final Integer shareType, final SizeSpec3 loaderConfig, final LynxViewGroupWrapper sessionConfig, final String identifier, final String schema, final Function1<? super SparkContext, Unit> onInit, final int mask) {
        // The base receives the same masked extraParams, but a null plugin class list. This
        // class's own classList field shadows the base one.
        super(((mask & 0x10) != 0x0) ? null : extraParams, null);
        // Bit map: 0x1 itemId, 0x2 templateData, 0x8 enabled, 0x10 extraParams, 0x20 shareType,
        // 0x80 loaderConfig, 0x100 sessionConfig, 0x200 identifier, 0x1000 onInit. For example,
        // mask 0x201 nulls only itemId and identifier.
        this.itemId = (((mask & 0x1) != 0x0) ? null : itemId);
        this.templateData = (((mask & 0x2) != 0x0) ? null : templateData);
        // stringParams, classList, onRender and serviceMap are not constructor arguments, so they
        // start null.
        this.stringParams = null;
        this.enabled = (((mask & 0x8) != 0x0) ? null : enabled);
        this.extraParams = (((mask & 0x10) != 0x0) ? null : extraParams);
        this.shareType = (((mask & 0x20) != 0x0) ? null : shareType);
        this.classList = null;
        this.loaderConfig = (((mask & 0x80) != 0x0) ? null : loaderConfig);
        this.sessionConfig = (((mask & 0x100) != 0x0) ? null : sessionConfig);
        this.identifier = (((mask & 0x200) != 0x0) ? null : identifier);
        // schema has no mask bit and is always taken as passed.
        this.schema = schema;
        this.prepared = false;
        this.onInit = (((mask & 0x1000) != 0x0) ? null : onInit);
        this.onRender = null;
        this.serviceMap = null;
    }

    @Override
    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public final String getSchema() {
        return this.schema;
    }

    @Override
    public final String toString() {
        // Only itemId and schema appear in the text form.
        return "{ itemId: " + this.itemId + ", schema: " + this.schema + '}';
    }
}
