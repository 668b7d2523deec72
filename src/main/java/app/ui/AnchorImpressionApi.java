package app.ui;

/**
 * Sends an impression list as one form-encoded field to the anchor impression report path.
 */
public interface AnchorImpressionApi {
    @FormUrlEncoded
    @RequestUrl("/aweme/v1/anchor/addlink/impression/report/")
    TaskExecutor9<Object> report(@FormField("impression_list_json") String impressionListJson);
}
