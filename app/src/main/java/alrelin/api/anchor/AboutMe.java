/*
 * Gson-mapped profile intro entry: its id, the available templates, the selected template id, a
 * switch flag, the owning User, an audit status with details, and an image.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;

import java.util.List;

public final class AboutMe {
    @SerializedName("id")
    public String id = "";

    /**
     * No initializer, so this stays null when the key is absent, unlike the empty-string id
     * fields.
     */
    @SerializedName("template_list")
    public List<AboutMeTemplate> templateList;

    @SerializedName("current_template_id")
    public String currentTemplateId = "";

    @SerializedName("switch_status")
    public boolean switchStatus;

    @SerializedName("user")
    public User user;

    /**
     * A long status code, while the nested AuditInfo adds the task type and violation id.
     */
    @SerializedName("audit_status")
    public long auditStatus;

    @SerializedName("audit_info")
    public AuditInfo auditInfo;

    @SerializedName("image")
    public ImageModel image;

    /**
     * Audit details as a task type and a violation id, both 0 when their keys are missing.
     */
    public static final class AuditInfo {
        @SerializedName("task_type")
        public long taskType;

        @SerializedName("violation_id")
        public long violationId;
    }
}
