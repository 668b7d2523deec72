package alrelin.api.wallet;

import serialization.JsonName;

import java.util.ArrayList;
import java.util.List;

public final class InstallationReviewInfo {
    @JsonName("installation_review_type")
    public String installationReviewType = "";
    @JsonName("package_name")
    public String packageName = "";
    @JsonName("app_name")
    public String appName = "";
    /**
     * sceneList starts empty, so a fresh instance lists no scenes rather than null.
     */
    @JsonName("scene_list")
    public List<String> sceneList = new ArrayList<>();
}
