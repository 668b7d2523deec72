/*
 * Immutable Wire protocol buffer message holding six required fields: two JSON strings, canvas
 * width and height, a background color string and a mode number. Encoding and decoding run through
 * the shared ADAPTER, which writes the fields by their tag numbers. Bytes read under tags the
 * adapter does not recognize are kept as unknownFields. newBuilder copies every field into an
 * AppDataBuilder so an edited copy can be built. equals, hashCode and toString each cover the six
 * fields, and equals and hashCode also cover the unknown bytes.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class LinkMicSei3 extends Message<LinkMicSei3, AppDataBuilder> {
    /**
     * One adapter instance is handed to every message through super, so all instances serialize
     * through LinkMicSeiAdapter.
     */
    public static final ProtoAdapter<LinkMicSei3> ADAPTER = new LinkMicSeiAdapter();
    public static final Long DEFAULT_CANVAS_WIDTH = 0L;
    public static final Long DEFAULT_CANVAS_HEIGHT = 0L;
    public static final Long DEFAULT_APP_DATA_SEI_MODE = 0L;
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order. The tag numbers set the wire layout, not this
     * declaration order, and the adapter writes tags 1 through 6 in ascending order.
     */
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String background_color;
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long canvas_width;
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String app_data_json_string;
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long canvas_height;
    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.REQUIRED)
    public final Long app_data_sei_mode;
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REQUIRED)
    public final String regions_json_string;

    public LinkMicSei3(String appDataJsonString, String regionsJsonString, Long canvasWidth, Long canvasHeight, String backgroundColor, Long appDataSeiMode) {
        // Convenience form for messages with no unknown fields, passing the empty ByteString.
        this(appDataJsonString, regionsJsonString, canvasWidth, canvasHeight, backgroundColor, appDataSeiMode, ByteString.EMPTY);
    }

    public LinkMicSei3(String appDataJsonString, String regionsJsonString, Long canvasWidth, Long canvasHeight, String backgroundColor, Long appDataSeiMode, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.app_data_json_string = appDataJsonString;
        this.regions_json_string = regionsJsonString;
        this.canvas_width = canvasWidth;
        this.canvas_height = canvasHeight;
        this.background_color = backgroundColor;
        this.app_data_sei_mode = appDataSeiMode;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkMicSei3)) {
            return false;
        }
        LinkMicSei3 linkMicSei3 = (LinkMicSei3) obj;
        // Unknown bytes are compared first, so two messages with equal fields but different
        // retained unknown bytes are not equal. Each field is dereferenced directly, so all six
        // must be non-null on this instance.
        return unknownFields().equals(linkMicSei3.unknownFields()) && this.app_data_json_string.equals(linkMicSei3.app_data_json_string) && this.regions_json_string.equals(linkMicSei3.regions_json_string) && this.canvas_width.equals(linkMicSei3.canvas_width) && this.canvas_height.equals(linkMicSei3.canvas_height) && this.background_color.equals(linkMicSei3.background_color) && this.app_data_sei_mode.equals(linkMicSei3.app_data_sei_mode);
    }

    public final int hashCode() {
        // Reads the hash cached in the Message base, where 0 means not yet computed. A message
        // whose hash really is 0 is therefore recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds the unknown-bytes hash first, then the six fields in tag order, multiplying by 37
        // before each addition. For example, u=1 and all field hashes 0 give 1*37^6 = 2565726409,
        // which wraps in int arithmetic to -1729240887.
        int hashCode = (((((unknownFields().hashCode() * 37 + this.app_data_json_string.hashCode()) * 37
                + this.regions_json_string.hashCode()) * 37 + this.canvas_width.hashCode()) * 37 + this.canvas_height.hashCode())
                * 37 + this.background_color.hashCode()) * 37 + this.app_data_sei_mode.hashCode();
        super.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public final AppDataBuilder newBuilder() {
        AppDataBuilder appDataBuilder = new AppDataBuilder();
        appDataBuilder.app_data_json_string = this.app_data_json_string;
        appDataBuilder.regions_json_string = this.regions_json_string;
        appDataBuilder.canvas_width = this.canvas_width;
        appDataBuilder.canvas_height = this.canvas_height;
        appDataBuilder.background_color = this.background_color;
        appDataBuilder.app_data_sei_mode = this.app_data_sei_mode;
        // Carries the retained unknown bytes over, so a message rebuilt from this builder still
        // writes them back on encode.
        appDataBuilder.addUnknownFields(unknownFields());
        return appDataBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(", app_data_json_string=");
        sb.append(this.app_data_json_string);
        sb.append(", regions_json_string=");
        sb.append(this.regions_json_string);
        sb.append(", canvas_width=");
        sb.append(this.canvas_width);
        sb.append(", canvas_height=");
        sb.append(this.canvas_height);
        sb.append(", background_color=");
        sb.append(this.background_color);
        sb.append(", app_data_sei_mode=");
        sb.append(this.app_data_sei_mode);
        // Each field is appended with a leading ", ". Replacing the first two characters swaps
        // that separator for the opening prefix, giving "LinkMicSei{app_data_json_string=...,
        // ...}".
        sb.replace(0, 2, "LinkMicSei{");
        return sb.append('}').toString();
    }
}
