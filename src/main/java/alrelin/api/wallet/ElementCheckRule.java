package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ElementCheckRule {
    @JsonName("type")
    public String type = "";
    @JsonName("value")
    public String value = "";
    @JsonName("error_key")
    public String errorKey = "";
    @JsonName("error_code")
    public String errorCode = "";
    @JsonName("error_msg")
    public String errorMsg = "";
    /**
     * stage is a list, so one rule can hold several stage values; it starts empty.
     */
    @JsonName("stage")
    public List<String> stage = new ArrayList<>();
    @JsonName("action")
    public String action = "";
    /**
     * The LinkedHashMap keeps the parameters in insertion order.
     */
    @JsonName("error_key_params")
    public Map<String, String> errorKeyParams = new LinkedHashMap<>();
}
