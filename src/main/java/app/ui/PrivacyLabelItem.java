/*
 * Data model for a privacy label section holding title, subtitle, description, a list of label
 * configs and a style type.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.privacy.business.configurable.model.PrivacyLabelConfigModel;

import java.util.List;

public final class PrivacyLabelItem extends DisclosureModel {
    public final String title;
    public final String subtitle;
    public String description;
    public final List<PrivacyLabelConfigModel> labels;
    public final int styleType;

    /**
     * Argument order differs from field order: i is styleType, followed by title, subtitle,
     * description and labels. PrivacyRendererFactory treats styleType 1 as a switch section.
     */
    public PrivacyLabelItem(int i, String str, String str2, String str3, List<PrivacyLabelConfigModel> list) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.labels = list;
        this.styleType = i;
    }
}
