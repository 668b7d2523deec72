/*
 * Result model for x.canIUse. Getters and setters pair up on the keys isAvailable, params and
 * results, all required, and params and results are typed as lists of strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@IdlResultModel
public interface CanIUseResultModel extends XBaseResultModel {
    @IdlField(isGetter = true, keyPath = "params", primitiveClassType = String.class, required = true)
    List<String> getParams();

    @IdlField(isGetter = true, keyPath = "results", primitiveClassType = String.class, required = true)
    List<String> getResults();

    @IdlField(isGetter = true, keyPath = "isAvailable", required = true)
    Boolean isAvailable();

    /**
     * Each setter writes the same key path its getter reads, so a value set here is what
     * isAvailable() returns.
     */
    @IdlField(isGetter = false, keyPath = "isAvailable", required = true)
    void setAvailable(Boolean bool);

    @IdlField(isGetter = false, keyPath = "params", primitiveClassType = String.class, required = true)
    void setParams(List<String> list);

    @IdlField(isGetter = false, keyPath = "results", primitiveClassType = String.class, required = true)
    void setResults(List<String> list);
}
