/*
 * Edit range from a start to an end time, with the elements rendered into it.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

public final class EditParam { // 编辑参数
    @SerializedName("start_time")
    public long startTime;

    @SerializedName("end_time")
    public long endTime;

    @SerializedName("render_elements")
    public EditRenderElements renderElements;
}
