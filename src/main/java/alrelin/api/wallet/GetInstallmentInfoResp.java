package alrelin.api.wallet;

import serialization.JsonName;

public final class GetInstallmentInfoResp {
    /**
     * These codes are ints, while PayResponse carries its codes as strings.
     */
    @JsonName("error_code")
    public int errorCode;
    @JsonName("recommend_tenure")
    public long recommendTenure;
    @JsonName("result_code")
    public int resultCode;
    @JsonName("error_message")
    public String errorMessage = "";
    @JsonName("request_id")
    public String requestId = "";
}
