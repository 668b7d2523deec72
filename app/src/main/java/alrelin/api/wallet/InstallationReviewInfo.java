/*
 * Carries installation review settings: a review type, the package name and app name it concerns,
 * and a list of scene strings. Each field defaults to empty.
 */
package alrelin.api.wallet;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class InstallationReviewInfo {
    @SerializedName("installation_review_type")
    public String installationReviewType = "";
    @SerializedName("package_name")
    public String packageName = "";
    @SerializedName("app_name")
    public String appName = "";
    /**
     * Scenes are kept in JSON array order, and any duplicates are kept too.
     */
    @SerializedName("scene_list")
    public List<String> sceneList = new ArrayList<>();
}
