/*
 * Declares the String event parameter named "origin_cameo_id_list", exposed for reuse through
 * INSTANCE.
 */
package app.ui;

public final class OriginCameoIdListParam extends EventParam6<String> {
    public static final OriginCameoIdListParam INSTANCE = new OriginCameoIdListParam();

    public OriginCameoIdListParam() {
        super("origin_cameo_id_list");
    }
}
