/*
 * Wraps a ready-made string map as a MobParamBuilder; buildParams and getInputParam both return
 * that same map instance, so later changes to it show through.
 */
package app.ui;

import java.util.HashMap;

public final class MobExtraParams extends MobParamBuilder {

    public final HashMap<String, String> inputParam;

    @Override
    public HashMap<String, String> buildParams() {
        return this.inputParam;
    }

    public final HashMap<String, String> getInputParam() {
        return this.inputParam;
    }

    public MobExtraParams(HashMap<String, String> inputParam) {
        this.inputParam = inputParam;
    }
}
