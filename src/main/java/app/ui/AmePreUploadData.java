/*
 * Mutable state of one effect's pre-upload. The preparation steps fill in the effect id, upload
 * auth config, zipped effect path, cropped icons and upload keys. reportInfo holds each step's
 * result, and AmePublishReporter reads it when reporting.
 */
package app.ui;

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig;

import java.util.ArrayList;
import java.util.List;

public final class AmePreUploadData {
    public final boolean finished;
    public int state;
    public final EffectPreUploadReportInfo reportInfo;
    public String zipEffectPath;
    public List<CropIconData> cropIcons;
    public String effectId;
    public final List<UploadIconTokenData> uploadIconKeys;
    public String uploadEffectKey;
    public UploadAuthKeyConfig authKeyConfig;

    @Override
    public final String toString() {
        // Shows only whether authKeyConfig is set, never its contents; the lists print through
        // their own toString.
        StringBuilder newStringBuilder = StringBuilderOpt.newStringBuilder();
        newStringBuilder.append("AmeEffectPreUploadData(effectId='");
        newStringBuilder.append(this.effectId);
        newStringBuilder.append("', uploadIconKey='");
        newStringBuilder.append(this.uploadIconKeys);
        newStringBuilder.append("', uploadEffectKey='");
        newStringBuilder.append(this.uploadEffectKey);
        newStringBuilder.append("',zipEffectPath='");
        newStringBuilder.append(this.zipEffectPath);
        newStringBuilder.append("', cropIconPath='");
        newStringBuilder.append(this.cropIcons);
        newStringBuilder.append("',  authKeyConfig not null=");
        newStringBuilder.append(this.authKeyConfig != null);
        newStringBuilder.append(')');
        return StringBuilderOpt.release(newStringBuilder);
    }

    /**
     * Every string field starts empty and both lists start empty, so readers find no nulls there
     * until a step assigns them; only authKeyConfig starts null, and finished is fixed at false.
     */
    public AmePreUploadData(int defaultsMask) {
        this.finished = false;
        this.state = 0;
        this.zipEffectPath = "";
        this.cropIcons = new ArrayList<>();
        this.effectId = "";
        this.uploadIconKeys = new ArrayList<>();
        this.uploadEffectKey = "";
        this.authKeyConfig = null;
        this.reportInfo = new EffectPreUploadReportInfo(null);
    }
}
