/*
 * Declares the String event parameter named "cameo_id_list", shared through INSTANCE.
 */
package app.ui;

public final class CameoIdListParam extends EventParam6<String> {
    public static final CameoIdListParam INSTANCE = new CameoIdListParam();

    public CameoIdListParam() {
        super("cameo_id_list");
    }
}
