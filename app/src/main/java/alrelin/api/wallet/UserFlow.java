/*
 * Collects where and how an app can be opened: download and schema address lists for Android and
 * iOS, supported flows, a package name and a schema. Each list keeps JSON array order and is empty
 * when its key is missing.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class UserFlow {
    @SerializedName("android_download_address")
    public List<String> androidDownloadAddress = new ArrayList<>();
    @SerializedName("android_schema_address")
    public List<String> androidSchemaAddress = new ArrayList<>();
    @SerializedName("ios_download_address")
    public List<String> iosDownloadAddress = new ArrayList<>();
    @SerializedName("ios_schema_address")
    public List<String> iosSchemaAddress = new ArrayList<>();
    @SerializedName("supported_flows")
    public List<String> supportedFlows = new ArrayList<>();
    @SerializedName("package")
    public String packageName = "";
    @SerializedName("schema")
    public String schema = "";
}
