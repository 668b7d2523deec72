/*
 * Names three billing API calls, each declared with its method name string and an integer
 * argument.
 */
package app.ui;

public enum BillingApi {
    GET_BILLING_CONFIG("getBillingConfig", 29),
    IS_BILLING_PROGRAM_AVAILABLE_ASYNC("isIndirectBillingProgramAvailable", 33),
    CREATE_BILLING_PROGRAM_REPORTING_DETAILS_ASYNC("createIndirectBillingReportingDetails", 35);

    private BillingApi(String apiName, int tryCount) {
    }
}
