/*
 * Parameters of a hybrid container: its URI, schema param, extras map, type and an availability
 * flag. URI, schema param and extras can be set; the type can only be read.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.Map;

public interface HybridParamsHolder {
    Uri getUri();

    boolean isAvailable();

    HybridSchemaParam getSchemaParam();

    void setExtras(Map<String, ? extends Object> map);

    void setSchemaParam(HybridSchemaParam schemaParam);

    Map<String, Object> getExtras();

    void setUri(Uri uri);

    EventType12 getType();
}
