/*
 * Models an installment info response with int error and result codes, a recommended tenure as a
 * long, a message and a request id.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


public final class GetInstallmentInfoResp {
    /**
     * Unlike the string codes in PayResponse, these codes are ints. A missing key therefore reads
     * as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("error_code")
    public int errorCode;
    @SerializedName("recommend_tenure")
    public long recommendTenure;
    @SerializedName("result_code")
    public int resultCode;
    @SerializedName("error_message")
    public String errorMessage = "";
    @SerializedName("request_id")
    public String requestId = "";
}
