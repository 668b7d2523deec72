package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class UserFlow {
    /**
     * The address fields are lists, so each platform can have several.
     */
    @JsonName("android_download_address")
    public List<String> androidDownloadAddress = new ArrayList<>();
    @JsonName("android_schema_address")
    public List<String> androidSchemaAddress = new ArrayList<>();
    @JsonName("ios_download_address")
    public List<String> iosDownloadAddress = new ArrayList<>();
    @JsonName("ios_schema_address")
    public List<String> iosSchemaAddress = new ArrayList<>();
    @JsonName("supported_flows")
    public List<String> supportedFlows = new ArrayList<>();
    /**
     * The JSON key is "package", a Java keyword, so the field is named packageName instead.
     */
    @JsonName("package")
    public String packageName = "";
    @JsonName("schema")
    public String schema = "";
}
