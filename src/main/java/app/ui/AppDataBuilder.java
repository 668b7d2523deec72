package app.ui;

import com.squareup.wire.Message;

/**
 * Builds a LinkMicSei3. All six fields are required, and build never returns a message while any
 * of them is null.
 */
public final class AppDataBuilder extends Message.Builder<app.ui.LinkMicSei3, app.ui.AppDataBuilder> {
    public String appDataJsonString;

    public String regionsJsonString;

    public Long canvasWidth;

    public Long canvasHeight;

    public String backgroundColor;

    public Long appDataSeiMode;

    
    @Override
	public final LinkMicSei3 build() {
        String str = this.appDataJsonString;
        if (str == null || this.regionsJsonString == null || this.canvasWidth == null || this.canvasHeight == null || this.backgroundColor == null || this.appDataSeiMode == null) {
            // Arguments alternate between value and wire field name, so the failure can report
            // every missing field.
            EmptyListHolder.missingRequiredFields(str, "app_data_json_string", this.regionsJsonString, "regions_json_string", this.canvasWidth, "canvas_width", this.canvasHeight, "canvas_height", this.backgroundColor, "background_color", this.appDataSeiMode, "app_data_sei_mode");
            throw null;
        }
        return new LinkMicSei3(this.appDataJsonString, this.regionsJsonString, this.canvasWidth, this.canvasHeight, this.backgroundColor, this.appDataSeiMode, buildUnknownFields());
    }
}
