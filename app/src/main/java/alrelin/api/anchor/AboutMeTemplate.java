/*
 * Gson-mapped template with an id, a name, light and dark icon images, and the list of
 * AboutMeInputBox entries it offers.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import com.bytedance.android.live.base.model.ImageModel;

import java.util.List;

public final class AboutMeTemplate {
    @SerializedName("id")
    public String id = "";

    @SerializedName("name")
    public String name = "";

    @SerializedName("icon_image")
    public ImageModel iconImage;

    @SerializedName("icon_image_dark")
    public ImageModel iconImageDark;

    /**
     * Null, not empty, when the key is absent, since it has no initializer.
     */
    @SerializedName("input_box_list")
    public List<AboutMeInputBox> inputBoxList;
}
