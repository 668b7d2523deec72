/*
 * Result model for the ecLastVideoInfo bridge call, with a getter and setter for each of itemId,
 * productId and authorID, all marked required, which EcLastVideoInfoHandler fills before
 * completing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@ResultModelMarker
public interface LastVideoInfoResult extends XBaseResultModel {
    @NotNull
    @BridgeProperty(isGetter = true, keyPath = "itemId", required = true)
    String getItemId();

    @BridgeProperty(isGetter = false, keyPath = "itemId", required = true)
    void setItemId(@NotNull String value);

    /**
     * Unlike the two string fields, this holds a list whose element type is given by
     * primitiveClassType.
     */
    @NotNull
    @BridgeProperty(isGetter = true, keyPath = "productId", primitiveClassType = String.class, required = true)
    List<String> getProductId();

    @BridgeProperty(isGetter = false, keyPath = "productId", primitiveClassType = String.class, required = true)
    void setProductId(@NotNull List<String> value);

    @NotNull
    @BridgeProperty(isGetter = true, keyPath = "authorID", required = true)
    String getAuthorID();

    @BridgeProperty(isGetter = false, keyPath = "authorID", required = true)
    void setAuthorID(@NotNull String value);
}
