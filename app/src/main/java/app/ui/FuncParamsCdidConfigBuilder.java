/*
 * Mutable collector for cdid and config that produces an immutable FuncParamsCdidConfig.
 */
package app.ui;

import com.squareup.wire.Message;

public final class FuncParamsCdidConfigBuilder extends Message.Builder<FuncParamsCdidConfig, FuncParamsCdidConfigBuilder> {
    public String cdid;
    public String config;

    public final FuncParamsCdidConfig build() {
        String config2;
        String cdid2 = this.cdid;
        // config2 is assigned only when cdid is set. If either field is null, both name/value
        // pairs go to the report call, so it sees every required field whether set or not.
        if (cdid2 == null || (config2 = this.config) == null) {
            // Reports the required fields that are still unset.
            EmptyListHolder.missingRequiredFields(new Object[]{this.cdid, "cdid", this.config, "config"});
            throw null;
        }
        return new FuncParamsCdidConfig(cdid2, config2, super.buildUnknownFields());
    }
}
