/*
 * Holds nine public fields, each decoded from or encoded under its own tag by
 * BackgroundCardAdapter. Every field starts null and is left out of the encoded bytes until set,
 * and the shared adapter and empty unknown fields go to the base.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;

import okio.ByteString;

public final class BackgroundCardMessage extends Message<BackgroundCardMessage, BackgroundCardBuilder> {
    public static final ProtoAdapter<BackgroundCardMessage> ADAPTER = new BackgroundCardAdapter();
    public Integer background_type;
    public String color;
    public DynamicImage dynamic_image;
    public String music_deprecated;
    public MusicInfo2 music_info;
    public Boolean need_show;
    public String pic_url;
    public ShaderView shader_view;
    public VideoInfo3 video;

    public BackgroundCardMessage() {
        super(ADAPTER, ByteString.EMPTY);
    }

    @Override
    public BackgroundCardBuilder newBuilder() {
        return null;
    }
}
