/*
 * Parameter model for x.downloadFile: url and extension are required strings, params and header
 * are optional maps, and saveToAlbum, needCommonParams and timeoutInterval are optional. It uses
 * @BridgeField where the other models use @BridgeProperty.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.annotation.DefaultType;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeParamAnnotation
public interface DownloadFileParams extends XBaseParamModel {
    @BridgeField(
            isGetter = true,
            required = true,
            keyPath = "url"
    )
    String getUrl();

    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "params"
    )
    Map<String, Object> getParams();

    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "header"
    )
    Map<String, Object> getHeader();

    @BridgeField(
            isGetter = true,
            required = true,
            keyPath = "extension"
    )
    String getExtension();

    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "saveToAlbum"
    )
    String getSaveToAlbum();

    /**
     * Declares a BOOL default of true for when the key is missing, since the primitive return type
     * cannot express absence by itself.
     */
    @BridgeField(
            defaultValue = @BridgeDefaultValue(
                    type = DefaultType.BOOL,
                    boolValue = true
            ),
            isGetter = true,
            required = false,
            keyPath = "needCommonParams"
    )
    boolean getNeedCommonParams();

    /**
     * Optional Number, with no default value declared.
     */
    @BridgeField(
            isGetter = true,
            required = false,
            keyPath = "timeoutInterval"
    )
    Number getTimeoutInterval();
}
