/*
 * Collects the six fields of a LinkMicSei3 message and builds it, refusing to build until every
 * one of them has been set.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

public final class AppDataBuilder extends Message.Builder<app.ui.LinkMicSei3, app.ui.AppDataBuilder> {
    public String app_data_json_string;

    public String regions_json_string;

    public Long canvas_width;

    public Long canvas_height;

    public String background_color;

    public Long app_data_sei_mode;

    
    @Override
	public final LinkMicSei3 build() {
        String appDataJsonString = this.app_data_json_string;
        // All six fields are required: if any is null, missingRequiredFields receives each value
        // paired with its proto field name, so the thrown error can name the absent ones.
        if (appDataJsonString == null || this.regions_json_string == null || this.canvas_width == null || this.canvas_height == null || this.background_color == null || this.app_data_sei_mode == null) {
            throw Internal.missingRequiredFields(appDataJsonString, "app_data_json_string", this.regions_json_string, "regions_json_string", this.canvas_width, "canvas_width", this.canvas_height, "canvas_height", this.background_color, "background_color", this.app_data_sei_mode, "app_data_sei_mode");
        }
        // Unknown fields added to the builder, for example by a decoder, are carried into the new
        // message.
        return new LinkMicSei3(this.app_data_json_string, this.regions_json_string, this.canvas_width, this.canvas_height, this.background_color, this.app_data_sei_mode, buildUnknownFields());
    }
}
