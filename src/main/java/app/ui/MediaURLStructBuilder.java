/*
 * Mutable Wire builder for MediaURLStruct. The adapter's decode sets these fields, and build
 * passes them, together with the collected unknown fields, to the message constructor.
 */
package app.ui;

import com.bytedance.im.core.proto.MediaURLStruct;
import com.squareup.wire.Message;

import java.util.List;

public final
class MediaURLStructBuilder extends Message.Builder<MediaURLStruct, MediaURLStructBuilder> {
    /**
     * Starts as a mutable list so decode can append URLs one entry at a time.
     */
    public List<String> urlList = EmptyListHolder.newMutableList();
    public String videoModel;
    public String displayType;
    public Integer width;
    public Integer height;
    public Long duration;
    public Long size;
    public String name;
    public String codec;

    @Override
    public MediaURLStruct build() {
        // Arguments follow the constructor's order: display type, URL list, video model, then
        // width through codec, and finally the unknown fields.
        return new MediaURLStruct(this.displayType, this.urlList, this.videoModel, this.width, this.height, this.duration, this.size, this.name, this.codec, buildUnknownFields());
    }
}
